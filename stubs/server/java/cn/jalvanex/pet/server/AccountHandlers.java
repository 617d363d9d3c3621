/*
 * Stand-in for the app's backend server: accounts. Sign-in is by phone and SMS code (the SMS
 * gateway can't be had, so account/send prints the code on the console); WeChat / QQ ids can be
 * bound to an account; settings, phone change, account cancelling; phone area codes. Also the
 * unused template paths (user/login, user/register, server/sms, ...).
 */
package cn.jalvanex.pet.server;

import cn.jalvanex.pet.server.PetServer.Req;
import cn.jalvanex.pet.server.PetServer.Route;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static cn.jalvanex.pet.server.PetServer.fail;
import static cn.jalvanex.pet.server.Views.obj;

final class AccountHandlers {

    private static final SecureRandom RANDOM = new SecureRandom();

    /** Reference data for ignore/getMobileCname: region name and calling code. */
    private static final String[][] AREA_CODES = {
            {"中国大陆", "86"}, {"中国香港", "852"}, {"中国澳门", "853"}, {"中国台湾", "886"},
            {"美国", "1"}, {"加拿大", "1"}, {"英国", "44"}, {"法国", "33"}, {"德国", "49"},
            {"意大利", "39"}, {"西班牙", "34"}, {"荷兰", "31"}, {"俄罗斯", "7"}, {"日本", "81"},
            {"韩国", "82"}, {"新加坡", "65"}, {"马来西亚", "60"}, {"泰国", "66"}, {"越南", "84"},
            {"菲律宾", "63"}, {"印度尼西亚", "62"}, {"印度", "91"}, {"澳大利亚", "61"}, {"新西兰", "64"},
            {"巴西", "55"}, {"阿根廷", "54"}, {"墨西哥", "52"}, {"南非", "27"}, {"埃及", "20"},
            {"阿联酋", "971"}, {"沙特阿拉伯", "966"}, {"土耳其", "90"}, {"瑞士", "41"}, {"瑞典", "46"},
            {"挪威", "47"}, {"丹麦", "45"}, {"芬兰", "358"}, {"爱尔兰", "353"}, {"葡萄牙", "351"},
            {"波兰", "48"}, {"奥地利", "43"}, {"比利时", "32"}, {"以色列", "972"}, {"巴基斯坦", "92"},
            {"孟加拉国", "880"}, {"蒙古", "976"}, {"哈萨克斯坦", "7"}, {"柬埔寨", "855"}, {"缅甸", "95"},
            {"老挝", "856"}, {"尼泊尔", "977"}, {"斯里兰卡", "94"}, {"智利", "56"}, {"秘鲁", "51"},
            {"哥伦比亚", "57"}, {"尼日利亚", "234"}, {"肯尼亚", "254"}};

    private AccountHandlers() {
    }

    static void register(Map<String, Route> routes, Store s) {
        routes.put("account/send", new Route(false, r -> sendCode(s, r.str("mobile"), r.str("mobile_area"))));
        routes.put("account/login", new Route(false, r -> login(s, r)));
        routes.put("account/oauthLogin", new Route(false, r -> {
            String wxcode = r.str("wxcode");
            if (wxcode.isEmpty()) throw fail("微信授权失败");
            // No WeChat server here: the authorisation code stands for the WeChat account.
            String openid = "wx_" + Store.md5(wxcode).substring(0, 16);
            return oauthAnswer(s, findBy(s, openid, true), openid);
        }));
        routes.put("account/qqLogin", new Route(false, r -> {
            String unionid = r.str("unionid");
            if (unionid.isEmpty()) throw fail("QQ授权失败");
            return oauthAnswer(s, findBy(s, unionid, false), "");
        }));
        routes.put("account/code", new Route(true, r -> {
            if (!r.str("mobile").equals(r.user.mobile)) throw fail("手机号与当前账号不一致");
            checkCode(s, r.user.mobile, r.str("code"));
            return null;
        }));
        routes.put("account/editMobile", new Route(true, r -> {
            String mobile = r.str("mobile");
            if (mobile.isEmpty()) throw fail("请输入手机号");
            if (!r.str("old_mobile").isEmpty() && !r.str("old_mobile").equals(r.user.mobile)) throw fail("原手机号不正确");
            if (mobile.equals(r.user.mobile)) throw fail("新手机号不能与原手机号相同");
            Store.User other = s.userByMobile(mobile);
            if (other != null) throw fail("该手机号已被其他账号使用");
            checkCode(s, mobile, r.str("code"));
            r.user.mobile = mobile;
            return null;
        }));
        routes.put("account/accountManageGet", new Route(true, r -> obj("mobile", r.user.mobile,
                "qq", r.user.qqUnionid.isEmpty() ? 0 : 1, "wx", r.user.wxOpenid.isEmpty() ? 0 : 1)));
        routes.put("user/bindLogin", new Route(true, r -> {
            if ("1".equals(r.str("oauth"))) {
                String unionid = r.str("unionid");
                if (unionid.isEmpty()) throw fail("QQ授权失败");
                Store.User other = findBy(s, unionid, false);
                if (other != null && other != r.user) throw fail("该QQ已绑定其他账号");
                r.user.qqUnionid = unionid;
            } else {
                String wxcode = r.str("wxcode");
                if (wxcode.isEmpty()) throw fail("微信授权失败");
                String openid = "wx_" + Store.md5(wxcode).substring(0, 16);
                Store.User other = findBy(s, openid, true);
                if (other != null && other != r.user) throw fail("该微信已绑定其他账号");
                r.user.wxOpenid = openid;
            }
            return userModel(r.user, r.token, 0);
        }));
        routes.put("user/cancelBindLogin", new Route(true, r -> {
            if ("1".equals(r.str("oauth"))) {
                if (r.user.qqUnionid.isEmpty()) throw fail("尚未绑定QQ");
                r.user.qqUnionid = "";
            } else {
                if (r.user.wxOpenid.isEmpty()) throw fail("尚未绑定微信");
                r.user.wxOpenid = "";
            }
            return null;
        }));
        routes.put("account/cancelAccount", new Route(true, r -> {
            cancelAccount(s, r.user);
            return null;
        }));
        routes.put("account/noticeSetGet", new Route(true, r -> noticeSettings(r.user)));
        routes.put("account/noticeSet", new Route(true, r -> {
            Store.User u = r.user;
            if (r.has("comment_at")) u.noticeCommentAt = r.num("comment_at") == 0 ? 0 : 1;
            if (r.has("like")) u.noticeLike = r.num("like") == 0 ? 0 : 1;
            if (r.has("fans")) u.noticeFans = r.num("fans") == 0 ? 0 : 1;
            if (r.has("system")) u.noticeSystem = r.num("system") == 0 ? 0 : 1;
            if (r.has("circle")) u.noticeCircle = r.num("circle") == 0 ? 0 : 1;
            return noticeSettings(u);
        }));
        routes.put("ignore/getMobileCname", new Route(false, r -> {
            List<Object> rows = new ArrayList<>();
            for (String[] area : AREA_CODES) rows.add(obj("name", area[0], "number", area[1]));
            return obj("next_token", "", "rows", rows);
        }));

        // The AndroidProject template's account paths (phone + password); the app does not call them.
        routes.put("server/sms", new Route(false, r -> {
            sendCode(s, r.str("phone"), "86");
            return obj("codeKey", Store.md5(r.str("phone") + s.codes.get(r.str("phone"))));
        }));
        routes.put("code/checkout", new Route(false, r -> {
            String code = s.codes.get(r.str("phone"));
            if (code == null || !code.equals(r.str("code"))) throw fail("验证码错误");
            return null;
        }));
        routes.put("user/register", new Route(false, r -> {
            String phone = r.str("phone");
            checkMobile(phone, "86");
            if (r.str("password").length() < 6) throw fail("密码至少6位");
            if (s.userByMobile(phone) != null) throw fail("该手机号已注册");
            checkCode(s, phone, r.str("code"));
            s.createUser(phone).password = Store.md5(r.str("password"));
            return null;
        }));
        routes.put("user/login", new Route(false, r -> {
            Store.User u = s.userByMobile(r.str("phone"));
            if (u == null || u.password.isEmpty() || !u.password.equals(Store.md5(r.str("password")))) {
                throw fail("手机号或密码错误");
            }
            return obj("token", s.issueToken(u));
        }));
        routes.put("user/password", new Route(false, r -> {
            Store.User u = s.userByMobile(r.str("phone"));
            if (u == null) throw fail("该手机号未注册");
            if (r.str("password").length() < 6) throw fail("密码至少6位");
            checkCode(s, u.mobile, r.str("code"));
            u.password = Store.md5(r.str("password"));
            return null;
        }));
        routes.put("user/phone", new Route(true, r -> {
            String phone = r.str("phone");
            checkMobile(phone, "86");
            if (s.userByMobile(phone) != null) throw fail("该手机号已被其他账号使用");
            checkCode(s, phone, r.str("code"));
            r.user.mobile = phone;
            return null;
        }));
        routes.put("user/logout", new Route(true, r -> {
            s.tokens.remove(r.token);
            return null;
        }));
    }

    // -----------------------------------------------------------------------------

    private static Object sendCode(Store s, String mobile, String area) {
        if (area.isEmpty()) area = "86";
        checkMobile(mobile, area);
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        s.codes.put(mobile, code);
        System.out.println("[PetServer] SMS code for +" + area + " " + mobile + ": " + code);
        return null;
    }

    private static void checkMobile(String mobile, String area) {
        if (mobile.isEmpty()) throw fail("请输入手机号");
        boolean ok = "86".equals(area) ? mobile.matches("1\\d{10}") : mobile.matches("\\d{5,15}");
        if (!ok) throw fail("手机号格式不正确");
    }

    private static void checkCode(Store s, String mobile, String code) {
        if (code.isEmpty()) throw fail("请输入验证码");
        String expected = s.codes.get(mobile);
        if (expected == null) throw fail("请先获取验证码");
        if (!expected.equals(code)) throw fail("验证码错误");
        s.codes.remove(mobile);
    }

    /** account/login: checks the code, creates the user on the first login, binds WeChat / QQ if sent. */
    private static Object login(Store s, Req r) {
        String mobile = r.str("mobile");
        if (mobile.isEmpty()) throw fail("请输入手机号");
        checkCode(s, mobile, r.str("code"));
        String oauth = r.str("oauth");
        String openid = r.str("openid");
        String unionid = r.str("unionid");
        if ("0".equals(oauth) && !openid.isEmpty()) {
            Store.User other = findBy(s, openid, true);
            if (other != null && !other.mobile.equals(mobile)) throw fail("该微信已绑定其他手机号");
        }
        if ("1".equals(oauth) && !unionid.isEmpty()) {
            Store.User other = findBy(s, unionid, false);
            if (other != null && !other.mobile.equals(mobile)) throw fail("该QQ已绑定其他手机号");
        }
        Store.User user = s.userByMobile(mobile);
        int isRegister = 0;
        if (user == null) {
            user = s.createUser(mobile);
            if (!r.str("mobile_area").isEmpty()) user.mobileArea = r.str("mobile_area");
            isRegister = 1;
            if ("1".equals(oauth)) {
                if (!r.str("nickname").isEmpty()) user.nickname = r.str("nickname");
                if (!r.str("avatar").isEmpty()) user.avatar = r.str("avatar");
            }
        }
        if ("0".equals(oauth) && !openid.isEmpty()) user.wxOpenid = openid;
        if ("1".equals(oauth) && !unionid.isEmpty()) user.qqUnionid = unionid;
        return userModel(user, s.issueToken(user), isRegister);
    }

    private static Store.User findBy(Store s, String id, boolean wechat) {
        for (Store.User u : s.users.values()) {
            if (!u.cancelled && (wechat ? u.wxOpenid : u.qqUnionid).equals(id)) return u;
        }
        return null;
    }

    /** A bound account signs in; an unknown one answers an empty token so the app asks for a phone. */
    private static Object oauthAnswer(Store s, Store.User user, String openid) {
        if (user != null) return userModel(user, s.issueToken(user), 0);
        // WeChat's OAuth service issues its own access_token alongside the openid. This stub
        // instead makes one locally as the MD5 of "access" plus the openid. A QQ sign-in, which
        // passes an empty openid, gets an empty access_token.
        return obj("user_id", 0, "token", "", "is_register", 0, "nickname", "", "avatar", "", "expire_time", "",
                "openid", openid, "access_token", openid.isEmpty() ? "" : Store.md5("access" + openid));
    }

    /** UserModel. */
    static Map<String, Object> userModel(Store.User u, String token, int isRegister) {
        return obj("user_id", u.id, "token", token == null ? "" : token, "is_register", isRegister,
                "nickname", u.nickname, "avatar", u.avatar,
                "expire_time", String.valueOf(Store.now() + 30L * 24 * 3600), "openid", u.wxOpenid, "access_token", "");
    }

    private static Object noticeSettings(Store.User u) {
        return obj("action", obj("comment_at", u.noticeCommentAt, "like", u.noticeLike, "fans", u.noticeFans),
                "notice", obj("system", u.noticeSystem, "circle", u.noticeCircle));
    }

    /** Cancels the account: it signs out everywhere, its phone is free again, its pets and places go. */
    private static void cancelAccount(Store s, Store.User u) {
        u.cancelled = true;
        s.tokens.values().removeIf(id -> id == u.id);
        for (Store.Pet p : s.pets.values()) {
            if (p.deleted) continue;
            if (p.parentId == u.id) {
                if (p.coOwners.isEmpty()) {
                    p.deleted = true;
                } else {
                    long next = p.coOwners.keySet().iterator().next();
                    p.coOwners.remove(next);
                    p.parentId = next;
                }
            }
            p.coOwners.remove(u.id);
        }
        for (Store.Family f : new ArrayList<>(s.families.values())) {
            if (f.userIds.contains(u.id)) FamilyHandlers.leave(s, f, u.id);
        }
        for (Store.Circle c : new ArrayList<>(s.circles.values())) {
            if (c.ownerId == u.id) CircleHandlers.handOver(s, c);
            c.members.remove(u.id);
        }
        s.follows.keySet().removeIf(key -> key.startsWith(u.id + ":") || key.endsWith(":1:" + u.id));
    }
}
