/*
 * Stand-in for the app's backend server: pets — the pet type list (reference data), pet archives
 * (add wizard, edit, delete), the pet page with its posts, covers, pet search, and co-raising:
 * applications, invitations, accepting, the owner list, leaving and handing over the parent role.
 */
package cn.jalvanex.pet.server;

import cn.jalvanex.pet.server.PetServer.Req;
import cn.jalvanex.pet.server.PetServer.Route;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static cn.jalvanex.pet.server.PetServer.fail;
import static cn.jalvanex.pet.server.Views.obj;

final class PetHandlers {

    /** Applications older than this (seconds) expire. */
    static final int APPLY_EXPIRE = 7 * 24 * 3600;

    /** Reference data: {id, name, breeds...} with breed ids id*100+n. */
    private static final String[][] PET_TYPES = {
            {"1", "狗狗", "中华田园犬", "金毛寻回犬", "拉布拉多", "柯基", "哈士奇", "泰迪", "柴犬", "边境牧羊犬", "萨摩耶",
                    "比熊", "博美", "雪纳瑞", "法国斗牛犬", "吉娃娃", "阿拉斯加", "德国牧羊犬", "其他犬种"},
            {"2", "猫咪", "中华田园猫", "橘猫", "狸花猫", "英国短毛猫", "美国短毛猫", "布偶猫", "暹罗猫", "波斯猫", "缅因猫",
                    "苏格兰折耳猫", "加菲猫", "无毛猫", "其他猫种"},
            {"3", "其他", "仓鼠", "兔子", "龙猫", "荷兰猪", "鹦鹉", "乌龟", "金鱼", "蜥蜴", "其他"}};

    private PetHandlers() {
    }

    static String typeName(int petType) {
        for (String[] type : PET_TYPES) if (type[0].equals(String.valueOf(petType))) return type[1];
        return "";
    }

    static String varietyName(String variety) {
        try {
            int id = Integer.parseInt(variety.trim());
            for (String[] type : PET_TYPES) {
                int base = Integer.parseInt(type[0]) * 100;
                if (id > base && id - base < type.length - 1) return type[id - base + 1];
            }
        } catch (NumberFormatException ignored) {
            return variety;
        }
        return "";
    }

    static void register(Map<String, Route> routes, Store s) {
        routes.put("pet/petTypeList", new Route(false, r -> {
            List<Object> rows = new ArrayList<>();
            for (String[] type : PET_TYPES) {
                List<Object> breeds = new ArrayList<>();
                int base = Integer.parseInt(type[0]) * 100;
                for (int i = 2; i < type.length; i++) {
                    breeds.add(obj("pet_id", String.valueOf(base + i - 1), "pet_pid", type[0], "pet_name", type[i], "pet_image", ""));
                }
                rows.add(obj("pet_id", type[0], "pet_pid", "0", "pet_name", type[1], "pet_image", "", "pet_list", breeds));
            }
            return obj("rows", rows);
        }));
        routes.put("pet/compilePetArchives", new Route(true, r -> editPet(s, r)));
        routes.put("pet/myPetList", new Route(true, r -> {
            List<Object> rows = new ArrayList<>();
            for (Store.Pet p : s.petsOf(r.uid())) rows.add(Views.petInfo(s, p, r.uid()));
            Store.Page<Object> page = Store.page(rows, r.str("next_token"), UserHandlers.PAGE);
            return Views.page(page, "rows", page.items);
        }));
        routes.put("pet/petCenterInfo", new Route(true, r -> {
            Store.Pet p = s.requirePet(r.lng("pet_id"));
            List<Store.Media> posts = new ArrayList<>();
            for (Store.Media m : s.medias.values()) {
                if (m.petIds.contains(p.id) && s.canSee(m, r.uid())) posts.add(0, m);
            }
            Store.Page<Store.Media> page = Store.page(posts, r.str("next_token"), UserHandlers.PAGE);
            List<Object> rows = new ArrayList<>();
            for (Store.Media m : page.items) rows.add(UserHandlers.postRow(s, m, r.uid()));
            return obj("next_token", page.next, "pet", Views.petInfo(s, p, r.uid()), "rows", rows);
        }));
        routes.put("pet/setCoverImage", new Route(true, r -> {
            Store.Pet p = ownPet(s, r, false);
            String url = s.fileUrl(r.str("file"));
            if (url.isEmpty()) throw fail("请选择封面");
            Store.Cover cover = new Store.Cover();
            cover.fileKey = url;
            cover.bgtype = Store.isVideo(url) ? 3 : 2;
            cover.coverImageKey = cover.bgtype == 3 ? url + "?x-oss-process=video/snapshot,t_1000,m_fast" : url;
            p.covers.add(cover);
            return Views.cover(cover);
        }));
        routes.put("pet/delSortCoverImage", new Route(true, r -> {
            Store.Pet p = ownPet(s, r, false);
            int from = r.num("sort_num") - 1;
            int to = r.num("sort_num_new") - 1;
            if (from < 0 || from >= p.covers.size()) throw fail("封面不存在");
            Store.Cover cover = p.covers.remove(from);
            if (to >= 0) p.covers.add(Math.min(to, p.covers.size()), cover);
            return Views.cover(cover);
        }));
        routes.put("pet/petSearch", new Route(true, r -> {
            String key = r.str("search_name");
            List<Object> rows = new ArrayList<>();
            if (!key.isEmpty()) {
                for (Store.Pet p : s.pets.values()) {
                    if (p.deleted || !(Store.containsIgnoreCase(p.name, key) || String.valueOf(p.id).equals(key))) continue;
                    int relation = s.ownerType(p, r.uid());
                    if (relation == 0 && pendingApply(s, p.id, r.uid()) != null) relation = 3;
                    rows.add(obj("avatar", p.avatar, "create_time", p.createTime, "gender", p.gender, "idno", String.valueOf(p.id),
                            "name", p.name, "pet_id", p.id, "pet_type", p.petType, "relation", relation, "user_id", p.parentId));
                }
            }
            Store.Page<Object> page = Store.page(rows, r.str("next_token"), UserHandlers.PAGE);
            return Views.page(page, "rows", page.items);
        }));
        routes.put("pet/applyJointly", new Route(true, r -> {
            Store.Pet p = s.requirePet(r.lng("pet_id"));
            if (s.ownerType(p, r.uid()) != 0) throw fail("你已经是TA的主人了");
            if (pendingApply(s, p.id, r.uid()) != null) throw fail("已申请，请等待对方同意");
            Store.PetApply apply = new Store.PetApply();
            apply.id = s.newId();
            apply.petId = p.id;
            apply.userId = r.uid();
            apply.createTime = Store.now();
            s.petApplies.put(apply.id, apply);
            s.notify(p.parentId, "notice", 6, r.uid()).petId = p.id;
            return null;
        }));
        routes.put("pet/petApplyJointlyList", new Route(true, r -> {
            List<Object> valid = new ArrayList<>();
            List<Object> expired = new ArrayList<>();
            List<Store.PetApply> applies = new ArrayList<>(s.petApplies.values());
            java.util.Collections.reverse(applies);
            for (Store.PetApply a : applies) {
                Store.Pet p = s.pet(a.petId);
                Store.User applicant = s.user(a.userId);
                if (p == null || applicant == null || p.parentId != r.uid()) continue;
                Map<String, Object> row = obj("user_id", a.userId, "pet_id", p.id, "name", p.name, "nickname", applicant.nickname,
                        "create_time", a.createTime, "status", a.status, "avatar", applicant.avatar, "pet_avatar", p.avatar);
                if (Store.now() - a.createTime > APPLY_EXPIRE) expired.add(row);
                else valid.add(row);
            }
            Store.Page<Object> page = Store.page(valid, r.str("next_token"), UserHandlers.PAGE);
            return obj("next_token", page.next, "valid_rows", page.items,
                    "expire_rows", r.str("next_token").isEmpty() ? expired : new ArrayList<>());
        }));
        routes.put("pet/agreeJointly", new Route(true, r -> {
            Store.Pet p = s.requirePet(r.lng("pet_id"));
            if (p.parentId != r.uid()) throw fail("只有宠物家长可以处理共养申请");
            Store.PetApply apply = pendingApply(s, p.id, r.lng("apply_user_id"));
            if (apply == null) throw fail("申请不存在或已处理");
            if (Store.now() - apply.createTime > APPLY_EXPIRE) throw fail("申请已过期");
            boolean agree = r.num("agree_type") == 1;
            apply.status = agree ? 1 : 2;
            if (agree && s.user(apply.userId) != null) p.coOwners.put(apply.userId, Store.now());
            s.notifyText(apply.userId, "宠物共养", "你申请共养「" + p.name + "」" + (agree ? "已通过" : "被拒绝了")).petId = p.id;
            return null;
        }));
        routes.put("pet/petJointlyPage", new Route(true, r -> {
            Store.Pet p = s.requirePet(r.lng("pet_id"));
            Store.User parent = s.requireUser(p.parentId);
            long subject = r.uid() == p.parentId ? r.lng("invite_user_id") : r.uid();
            return obj("invite_user_id", r.lng("invite_user_id"), "owner_user_id", p.parentId, "owner_avatar", parent.avatar,
                    "owner_nickname", parent.nickname, "pet_id", p.id, "pet_name", p.name, "pet_avatar", p.avatar,
                    "pet_age", Views.age(p), "pet_gender", p.gender, "pet_is_accept", s.ownerType(p, subject) != 0 ? 1 : 0,
                    "pet_own_count", s.owners(p).size());
        }));
        routes.put("pet/acceptJointly", new Route(true, r -> {
            Store.Pet p = s.requirePet(r.lng("pet_id"));
            if (p.parentId == r.uid()) throw fail("你已经是TA的家长了");
            if (p.coOwners.containsKey(r.uid())) throw fail("你已经是TA的主人了");
            p.coOwners.put(r.uid(), Store.now());
            s.notifyText(p.parentId, "宠物共养", r.user.nickname + "接受了你的邀请，成为「" + p.name + "」的主人").petId = p.id;
            return null;
        }));
        routes.put("pet/sendPetJointly", new Route(true, r -> {
            Store.Pet p = s.requirePet(r.lng("pet_id"));
            if (p.parentId != r.uid()) throw fail("只有宠物家长可以邀请共养");
            Store.User invited = s.requireUser(r.lng("invite_user_id"));
            if (s.ownerType(p, invited.id) != 0) throw fail("TA已经是宠物的主人了");
            s.notifyText(invited.id, "宠物共养", r.user.nickname + "邀请你共养宠物「" + p.name + "」").petId = p.id;
            return null;
        }));
        routes.put("pet/petJointlyList", new Route(true, r -> {
            Store.Pet p = s.requirePet(r.lng("pet_id"));
            int ownerType = r.num("owner_type");
            List<Object> rows = new ArrayList<>();
            for (long id : s.owners(p)) {
                int type = s.ownerType(p, id);
                if (ownerType != 0 && type != ownerType) continue;
                Store.User u = s.user(id);
                if (u == null) continue;
                int since = type == 1 ? p.createTime : p.coOwners.get(id);
                rows.add(obj("avatar", u.avatar, "create_time", since, "nickname", u.nickname, "owner_type", type,
                        "pet_id", p.id, "user_id", u.id));
            }
            return obj("rows", rows, "total_count", rows.size());
        }));
        routes.put("pet/cancelJointly", new Route(true, r -> {
            Store.Pet p = s.requirePet(r.lng("pet_id"));
            if (p.parentId == r.uid()) throw fail("家长不能取消共养，请先转让家长身份");
            if (p.coOwners.remove(r.uid()) == null) throw fail("你不是TA的主人");
            return null;
        }));
        routes.put("pet/delPetArchives", new Route(true, r -> {
            Store.Pet p = ownPet(s, r, true);
            p.deleted = true;
            return null;
        }));
        routes.put("pet/ownerIdentityTransfer", new Route(true, r -> {
            Store.Pet p = ownPet(s, r, true);
            long to = r.lng("transfer_user_id");
            if (!p.coOwners.containsKey(to)) throw fail("家长身份只能转让给该宠的其他主人");
            p.coOwners.remove(to);
            p.coOwners.put(p.parentId, Store.now());
            p.parentId = to;
            s.notifyText(to, "宠物共养", r.user.nickname + "把「" + p.name + "」的家长身份转让给了你").petId = p.id;
            return null;
        }));
        routes.put("family/myPetFamilyList", new Route(true, r -> {
            long id = r.lng("to_user_id") != 0 ? r.lng("to_user_id") : r.uid();
            List<Object> rows = new ArrayList<>();
            for (Store.Family f : s.families.values()) if (f.userIds.contains(id)) rows.add(Views.petFamily(s, f, id));
            return rows;
        }));
    }

    /** The pet of the request's pet_id, which the user must keep (parentOnly: must be its parent). */
    private static Store.Pet ownPet(Store s, Req r, boolean parentOnly) {
        Store.Pet p = s.requirePet(r.lng("pet_id"));
        int type = s.ownerType(p, r.uid());
        if (parentOnly ? type != 1 : type == 0) throw fail(parentOnly ? "只有宠物家长可以操作" : "只有宠物的主人可以操作");
        return p;
    }

    private static Store.PetApply pendingApply(Store s, long petId, long userId) {
        for (Store.PetApply a : s.petApplies.values()) {
            if (a.petId == petId && a.userId == userId && a.status == 0 && Store.now() - a.createTime <= APPLY_EXPIRE) return a;
        }
        return null;
    }

    /** pet/compilePetArchives: creates a pet (no pet_id) or edits one; answers PetEditApi.Bean. */
    private static Object editPet(Store s, Req r) {
        Store.Pet p;
        List<String> image = r.fileUrls("image");
        if (r.lng("pet_id") == 0) {
            String name = r.str("name");
            if (name.isEmpty()) throw fail("请输入宠物昵称");
            if (image.isEmpty()) throw fail("请上传宠物头像");
            p = new Store.Pet();
            p.id = s.newId();
            p.parentId = r.uid();
            p.createTime = Store.now();
            long familyId = r.lng("family_id");
            if (familyId != 0) {
                Store.Family f = s.families.get(familyId);
                if (f == null || !f.userIds.contains(r.uid())) throw fail("你不在这个家庭中");
                p.familyId = familyId;
            }
            s.pets.put(p.id, p);
            // A first pet of a user in no family starts the user's family (Mine then shows 「…」已经创建).
            if (familyId == 0 && s.families.values().stream().noneMatch(f -> f.userIds.contains(r.uid()))) {
                Store.Family f = new Store.Family();
                f.id = s.newId();
                f.name = r.user.nickname + "的家";
                f.avatar = r.user.avatar;
                f.managerId = r.uid();
                f.createTime = Store.now();
                s.families.put(f.id, f);
                FamilyHandlers.join(s, f, r.uid());
            }
        } else {
            p = ownPet(s, r, false);
        }
        if (r.has("name")) {
            if (r.str("name").isEmpty()) throw fail("请输入宠物昵称");
            p.name = r.str("name");
        }
        if (!image.isEmpty()) p.avatar = image.get(0);
        if (r.has("pet_type") && !r.str("pet_type").isEmpty()) p.petType = r.num("pet_type");
        if (r.has("variety")) p.variety = r.str("variety");
        if (r.has("gender")) p.gender = r.num("gender");
        if (r.has("birthday")) p.birthday = r.str("birthday");
        if (r.has("area")) p.area = r.str("area");
        if (r.has("sign")) p.sign = r.str("sign");
        if (r.num("age") > 0) p.age = r.num("age");
        return obj("pet_id", p.id, "name", p.name, "avatar", p.avatar, "gender", p.gender, "age", Views.age(p), "area", p.area,
                "birthday", p.birthday, "pet_type", p.petType, "pet_type_name", typeName(p.petType), "sign", p.sign,
                "variety", p.variety, "variety_name", varietyName(p.variety));
    }
}
