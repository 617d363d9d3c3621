/*
 * Stand-in for the app's backend server: users — the user center, profile edits, following users
 * and pets with the follow / fans lists, a user's post tabs (posts, likes, comments, collected,
 * history), the old "家人" list, and the feed's activity cards.
 */
package cn.jalvanex.pet.server;

import cn.jalvanex.pet.server.PetServer.Req;
import cn.jalvanex.pet.server.PetServer.Route;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static cn.jalvanex.pet.server.PetServer.fail;
import static cn.jalvanex.pet.server.Views.obj;

final class UserHandlers {

    static final int PAGE = 20;

    private UserHandlers() {
    }

    static void register(Map<String, Route> routes, Store s) {
        routes.put("user/center", new Route(true, r -> {
            long id = r.lng("to_user_id");
            if (id == 0) id = r.lng("user_id");
            Store.User u = id == 0 ? r.user : s.requireUser(id);
            return Views.userData(s, u, r.uid());
        }));
        routes.put("user/editInfo", new Route(true, r -> {
            Store.User u = r.user;
            if (r.has("nickname")) {
                String nickname = r.str("nickname");
                if (nickname.isEmpty()) throw fail("昵称不能为空");
                if (nickname.length() > 20) throw fail("昵称不能超过20个字");
                u.nickname = nickname;
            }
            if (r.has("gender")) u.gender = r.num("gender");
            if (r.has("area")) u.area = r.str("area");
            if (r.has("birthday")) u.birthday = r.str("birthday");
            if (r.has("sign")) u.sign = r.str("sign");
            List<String> avatar = r.fileUrls("file");
            if (!avatar.isEmpty()) u.avatar = avatar.get(0);
            return Views.userInfo(s, u, u.id);
        }));
        routes.put("user/openUpdate", new Route(false, r -> obj("activity", new ArrayList<>())));

        routes.put("subscribe/subscribeUnFollow", new Route(true, r -> {
            long toId = r.lng("to_id");
            int toType = r.num("to_type") == 2 ? 2 : 1;
            return obj("is_subscribe", toggleFollow(s, r.user, toType, toId));
        }));
        routes.put("subscribe/mySubscribeList", new Route(true, r -> subscribeList(s, r)));

        routes.put("user/familyList", new Route(true, r -> familyList(s, r)));
        routes.put("user/postFamily", new Route(true, r -> {
            List<Long> ids = Store.idList(r.str("to_user_ids"));
            if (ids.isEmpty()) throw fail("请选择家人");
            for (long id : ids) {
                Store.User other = s.requireUser(id);
                if (other == r.user) throw fail("不能添加自己为家人");
                if (r.num("del") == 1) {
                    r.user.familyMembers.remove(id);
                    other.familyMembers.remove(r.user.id);
                } else {
                    r.user.familyMembers.add(id);
                    other.familyMembers.add(r.user.id);
                }
            }
            return null;
        }));

        for (String path : new String[]{"user/mediaList", "user/mediaLike", "user/mediaComment", "user/mediaCollect", "user/mediaHistory"}) {
            routes.put(path, new Route(true, r -> personalMedia(s, r, path)));
        }
    }

    /** Follows or unfollows; answers the new state (users: 0 / 1 / 2 mutual, pets: 0 / 1). */
    static int toggleFollow(Store s, Store.User me, int toType, long toId) {
        if (toType == 1) {
            if (toId == me.id) throw fail("不能关注自己");
            s.requireUser(toId);
        } else {
            s.requirePet(toId);
        }
        String key = me.id + ":" + toType + ":" + toId;
        if (s.follows.remove(key) != null) {
            return 0;
        }
        s.follows.put(key, Store.now());
        if (toType == 1) {
            s.notify(toId, "subscribe", 3, me.id);
            return s.relation(me.id, toId);
        }
        return 1;
    }

    /** subscribe/mySubscribeList: 0 all follows, 1 friends, 2 pets, 3 users, 4 fans, 5 users either way. */
    private static Object subscribeList(Store s, Req r) {
        long owner = r.lng("to_user_id") != 0 ? r.lng("to_user_id") : r.uid();
        int type = r.num("subscribe_type");
        String search = r.str("search_name").isEmpty() ? r.str("key") : r.str("search_name");
        Store.Family family = r.lng("family_id") == 0 ? null : s.families.get(r.lng("family_id"));
        List<Map<String, Object>> rows = new ArrayList<>();
        if (type == 4) {
            long petId = r.lng("pet_id");
            int toType = petId != 0 ? 2 : 1;
            long target = petId != 0 ? petId : owner;
            for (long fan : s.fans(toType, target)) {
                Store.User u = s.user(fan);
                if (u == null || !Store.containsIgnoreCase(u.nickname, search)) continue;
                rows.add(obj("user_id", u.id, "create_time", s.followTime(fan, toType, target), "to_id", u.id, "to_type", 1,
                        "to_avatar", u.avatar, "to_nickname", u.nickname, "to_pet_user_id", 0, "sub_type", 1, "sign", u.sign,
                        "fans_count", s.fans(1, u.id).size(), "is_subscribe", s.relation(r.uid(), u.id)));
            }
        } else {
            List<Long> users = new ArrayList<>();
            if (type == 0 || type == 1 || type == 3 || type == 5) {
                for (long id : s.followed(owner, 1)) {
                    if (type != 1 || s.follows(id, 1, owner)) users.add(id);
                }
            }
            if (type == 5) {
                for (long id : s.fans(1, owner)) if (!users.contains(id)) users.add(id);
            }
            for (long id : users) {
                Store.User u = s.user(id);
                if (u == null || !Store.containsIgnoreCase(u.nickname, search)) continue;
                if (family != null && family.userIds.contains(id)) continue;
                rows.add(obj("user_id", owner, "create_time", Math.max(s.followTime(owner, 1, id), s.followTime(id, 1, owner)),
                        "to_id", u.id, "to_type", 1, "to_avatar", u.avatar, "to_nickname", u.nickname, "to_pet_user_id", 0,
                        "sub_type", 1, "sign", u.sign, "fans_count", s.fans(1, u.id).size(),
                        "is_subscribe", s.relation(r.uid(), u.id)));
            }
            if (type == 0 || type == 2) {
                for (long id : s.followed(owner, 2)) {
                    Store.Pet p = s.pet(id);
                    if (p == null || !Store.containsIgnoreCase(p.name, search)) continue;
                    rows.add(obj("user_id", owner, "create_time", s.followTime(owner, 2, id), "to_id", p.id, "to_type", 2,
                            "to_avatar", p.avatar, "to_nickname", p.name, "to_pet_user_id", p.parentId, "sub_type", 2,
                            "sign", p.sign, "fans_count", s.fans(2, p.id).size(), "is_subscribe", s.follows(r.uid(), 2, p.id) ? 1 : 0));
                }
                rows.sort((a, b) -> Integer.compare((Integer) b.get("create_time"), (Integer) a.get("create_time")));
            }
        }
        Store.Page<Map<String, Object>> page = Store.page(rows, r.str("next_token"), PAGE);
        return Views.page(page, "rows", page.items);
    }

    /** user/familyList: 2 my 家人, 3 my fans to pick from, 1 a search over all users. */
    private static Object familyList(Store s, Req r) {
        int listType = r.num("list_type");
        String keyword = r.str("keyword");
        List<Store.User> users = new ArrayList<>();
        if (listType == 2) {
            for (long id : r.user.familyMembers) if (s.user(id) != null) users.add(s.user(id));
        } else if (listType == 1) {
            for (Store.User u : s.users.values()) {
                if (u.cancelled || u == r.user || keyword.isEmpty()) continue;
                if (Store.containsIgnoreCase(u.nickname, keyword) || String.valueOf(u.id).equals(keyword)) users.add(u);
            }
        } else {
            for (long id : s.fans(1, r.user.id)) users.add(s.user(id));
        }
        List<Object> rows = new ArrayList<>();
        for (Store.User u : users) {
            rows.add(obj("user_id", u.id, "nickname", u.nickname, "avatar", u.avatar, "sign", u.sign,
                    "center", r.user.familyMembers.contains(u.id) ? 1 : 0, "fans_count", s.fans(1, u.id).size()));
        }
        Store.Page<Object> page = Store.page(rows, r.str("next_token"), PAGE);
        return Views.page(page, "rows", page.items);
    }

    /** user/media*: a user's posts, liked posts, comments, collected posts and comments, history. */
    private static Object personalMedia(Store s, Req r, String path) {
        long owner = r.lng("user_id") != 0 ? r.lng("user_id") : r.uid();
        s.requireUser(owner);
        long viewer = r.uid();
        List<long[]> entries = new ArrayList<>(); // {time, kind (1 post, 2 comment), id}
        switch (path) {
            case "user/mediaList":
                for (Store.Media m : s.medias.values()) {
                    if (m.userId == owner && s.canSee(m, viewer)) entries.add(new long[]{m.createTime, 1, m.id});
                }
                break;
            case "user/mediaLike":
                for (Store.Media m : s.medias.values()) {
                    Integer time = m.supporters.get(owner);
                    if (time != null && s.canSee(m, viewer)) entries.add(new long[]{time, 1, m.id});
                }
                break;
            case "user/mediaComment":
                for (Store.Comment c : s.comments.values()) {
                    if (c.userId == owner && s.commentShown(c) && s.canSee(s.medias.get(c.mediaId), viewer)) {
                        entries.add(new long[]{c.createTime, 2, c.id});
                    }
                }
                break;
            case "user/mediaCollect":
                for (Store.Media m : s.medias.values()) {
                    Integer time = m.collectors.get(owner);
                    if (time != null && s.canSee(m, viewer)) entries.add(new long[]{time, 1, m.id});
                }
                for (Store.Comment c : s.comments.values()) {
                    Integer time = c.collectors.get(owner);
                    if (time != null && s.commentShown(c) && s.canSee(s.medias.get(c.mediaId), viewer)) {
                        entries.add(new long[]{time, 2, c.id});
                    }
                }
                break;
            default: // user/mediaHistory: only the user's own
                if (owner != viewer) throw fail("只能查看自己的浏览记录");
                for (Map.Entry<Long, Integer> e : s.users.get(owner).history.entrySet()) {
                    Store.Media m = s.medias.get(e.getKey());
                    if (m != null && s.canSee(m, viewer)) entries.add(new long[]{e.getValue(), 1, m.id});
                }
        }
        entries.sort((a, b) -> a[0] != b[0] ? Long.compare(b[0], a[0]) : Long.compare(b[2], a[2]));
        Store.Page<long[]> page = Store.page(entries, r.str("next_token"), PAGE);
        List<Object> rows = new ArrayList<>();
        for (long[] e : page.items) {
            rows.add(e[1] == 1 ? postRow(s, s.medias.get(e[2]), viewer) : Views.commentRow(s, s.comments.get(e[2]), viewer, true));
        }
        return Views.page(page, "rows", rows);
    }

    /** A post as a CommentBean row of the profile / pet lists (no "media": it is the post itself). */
    static Map<String, Object> postRow(Store s, Store.Media m, long viewer) {
        Map<String, Object> row = Views.mediaRow(s, m, viewer);
        Store.User author = s.users.get(m.userId);
        row.put("comment_id", 0);
        row.put("type", 0);
        row.put("user_id", m.userId);
        row.put("nickname", author == null ? "" : author.nickname);
        row.put("avatar", author == null ? "" : author.avatar);
        row.put("pid", 0);
        row.put("child_count", 0);
        row.put("is_del", m.userId == viewer ? 1 : 0);
        row.put("author", 1);
        row.put("random_str", "");
        row.put("reply_nickname", "");
        row.put("reply_user_id", 0);
        row.put("file_key", new ArrayList<>());
        row.put("at_user", new ArrayList<>());
        return row;
    }
}
