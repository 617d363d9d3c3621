/*
 * Stand-in for the app's backend server: turns stored rows into the JSON objects the app's models
 * parse (field names as in cn.jalvanex.pet.http.model and the request classes' Beans). Every
 * string is sent ("" rather than null) and every list is sent ([] rather than null).
 */
package cn.jalvanex.pet.server;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Views {

    private Views() {
    }

    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** A paged list: {next_token, <name>: rows}. */
    static Map<String, Object> page(Store.Page<?> page, String name, List<?> rows) {
        return obj("next_token", page.next, name, rows);
    }

    // ----------------------------------------------------------------------------- users

    /** UserInfoModel. The phone is only shown to its owner. */
    static Map<String, Object> userInfo(Store s, Store.User u, long viewer) {
        int text = 0, image = 0, video = 0;
        for (Store.Media m : s.medias.values()) {
            if (m.userId != u.id || !s.canSee(m, viewer)) continue;
            if (m.mtype == 3) video++;
            else if (m.mtype == 2) image++;
            else text++;
        }
        int circleCount = 0;
        for (Store.Circle c : s.circles.values()) if (c.members.containsKey(u.id)) circleCount++;
        int supportGiven = 0;
        for (Store.Media m : s.medias.values()) if (!m.deleted && m.supporters.containsKey(u.id)) supportGiven++;
        int friendCount = 0;
        for (long id : s.followed(u.id, 1)) if (s.user(id) != null && s.follows(id, 1, u.id)) friendCount++;
        int subscribeCount = 0;
        for (long id : s.followed(u.id, 1)) if (s.user(id) != null) subscribeCount++;
        for (long id : s.followed(u.id, 2)) if (s.pet(id) != null) subscribeCount++;
        boolean self = viewer == u.id;
        return obj("user_id", u.id, "nickname", u.nickname, "avatar", u.avatar, "background", u.background,
                "gender", u.gender, "sign", u.sign, "idno", String.valueOf(u.id), "birthday", u.birthday,
                "area", u.area, "mobile", self ? u.mobile : "", "qqid", self ? u.qqUnionid : "",
                "unionid", self ? u.qqUnionid : "", "fans_count", s.fans(1, u.id).size(), "friend_count", friendCount,
                "subscribe_count", subscribeCount, "support_count", supportGiven,
                "support_get_count", s.supportsReceived(u.id), "pet_count", s.petsOf(u.id).size(),
                "is_own", self ? 1 : 0, "primary", 0, "create_time", u.createTime, "login_time", u.loginTime,
                "circle_count", circleCount, "text_count", text, "image_count", image, "video_count", video);
    }

    /** UserDataModel: the user, the viewer's follow state, pets, pet families and the "家人" list. */
    static Map<String, Object> userData(Store s, Store.User u, long viewer) {
        List<Object> pets = new ArrayList<>();
        for (Store.Pet p : s.petsOf(u.id)) pets.add(userPet(s, p, u.id, viewer));
        List<Object> petFamilies = new ArrayList<>();
        for (Store.Family f : s.families.values()) {
            if (f.userIds.contains(u.id)) petFamilies.add(petFamily(s, f, u.id));
        }
        List<Object> family = new ArrayList<>();
        for (long id : u.familyMembers) {
            Store.User member = s.user(id);
            if (member != null) {
                family.add(obj("user_id", member.id, "avatar", member.avatar, "nickname", member.nickname,
                        "fans_count", s.fans(1, member.id).size()));
            }
        }
        return obj("user", userInfo(s, u, viewer), "is_blacklist", 0, "is_subscribe", s.relation(viewer, u.id),
                "pet", pets, "pet_family", petFamilies, "family", family);
    }

    /** UserPetInfoModel: one of a user's pets as the user center lists it. */
    static Map<String, Object> userPet(Store s, Store.Pet p, long ofUser, long viewer) {
        return obj("pet_id", p.id, "name", p.name, "avatar", p.avatar, "pet_type", p.petType, "variety", p.variety,
                "gender", p.gender, "birthday", p.birthday, "age", age(p), "area", p.area, "sign", p.sign,
                "idno", String.valueOf(p.id), "cover_image", p.covers.isEmpty() ? "" : p.covers.get(0).fileKey,
                "fans_count", s.fans(2, p.id).size(), "get_support_count", s.supportsOfPet(p.id),
                "owner_count", s.owners(p).size(), "user_id", p.parentId, "create_time", p.createTime,
                "is_subscribe_pet", s.follows(viewer, 2, p.id) ? 1 : 0, "owner_type", s.ownerType(p, ofUser),
                "is_own_pet", s.ownerType(p, viewer) != 0 ? 1 : 0);
    }

    /** PetFamilyModel, with the given user's type in it ("2" manager, "0" member). */
    static Map<String, Object> petFamily(Store s, Store.Family f, long ofUser) {
        List<Map<String, Object>> rows = familyRows(s, f);
        return obj("family_id", f.id, "name", f.name, "avatar", f.avatar, "total_count", String.valueOf(rows.size()),
                "user_type", f.managerId == ofUser ? "2" : "0", "rows", rows);
    }

    /** RowsModel rows of a family in sort order: people (pet_id 0) and pets. */
    static List<Map<String, Object>> familyRows(Store s, Store.Family f) {
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Integer> sorts = new ArrayList<>();
        int i = 0;
        for (long id : f.userIds) {
            Store.User u = s.user(id);
            if (u == null) continue;
            rows.add(obj("user_id", u.id, "pet_id", 0, "user_type", f.managerId == u.id ? "2" : "0",
                    "gender", String.valueOf(u.gender), "avatar", u.avatar, "nickname", u.nickname));
            sorts.add(f.sorts.getOrDefault("u" + u.id, i++));
        }
        for (Store.Pet p : s.pets.values()) {
            if (p.deleted || p.familyId != f.id) continue;
            rows.add(obj("user_id", p.parentId, "pet_id", p.id, "user_type", "0", "gender", String.valueOf(p.gender),
                    "avatar", p.avatar, "nickname", p.name));
            sorts.add(f.sorts.getOrDefault("p" + p.id, 1000 + i++));
        }
        List<Map<String, Object>> sorted = new ArrayList<>();
        List<Integer> order = new ArrayList<>();
        for (int k = 0; k < rows.size(); k++) order.add(k);
        order.sort((a, b) -> Integer.compare(sorts.get(a), sorts.get(b)));
        for (int k : order) sorted.add(rows.get(k));
        return sorted;
    }

    /** UserFamilyModel / FamilyApi.Bean.RowsBean style card of a user. */
    static Map<String, Object> userCard(Store s, Store.User u, long viewer) {
        return obj("user_id", u.id, "nickname", u.nickname, "avatar", u.avatar, "sign", u.sign,
                "is_subscribe", s.relation(viewer, u.id), "is_own", viewer == u.id ? 1 : 0,
                "fans_count", s.fans(1, u.id).size());
    }

    // ----------------------------------------------------------------------------- pets

    static int age(Store.Pet p) {
        String digits = p.birthday.replaceAll("[^0-9]", " ").trim();
        if (digits.isEmpty()) return p.age;
        String[] parts = digits.split("\\s+");
        try {
            int year = Integer.parseInt(parts[0]);
            int month = parts.length > 1 ? Integer.parseInt(parts[1]) : 1;
            Calendar now = Calendar.getInstance();
            int age = now.get(Calendar.YEAR) - year;
            if (now.get(Calendar.MONTH) + 1 < month) age--;
            return Math.max(0, age);
        } catch (NumberFormatException e) {
            return p.age;
        }
    }

    /** MyPetInfoBean, seen by the viewer. */
    static Map<String, Object> petInfo(Store s, Store.Pet p, long viewer) {
        List<Object> covers = new ArrayList<>();
        for (Store.Cover c : p.covers) covers.add(cover(c));
        int ownerType = s.ownerType(p, viewer);
        return obj("age", age(p), "area", p.area, "avatar", p.avatar, "birthday", p.birthday, "circle_id", 0,
                "create_time", p.createTime, "fans_count", s.fans(2, p.id).size(), "gender", p.gender,
                "get_support_count", s.supportsOfPet(p.id), "is_own_pet", ownerType != 0 ? 1 : 0,
                "is_subscribe", s.follows(viewer, 2, p.id) ? 1 : 0, "name", p.name, "owner_count", s.owners(p).size(),
                "owner_type", ownerType, "pet_id", p.id, "pet_type", p.petType, "pet_type_name", PetHandlers.typeName(p.petType),
                "pet_user_id", p.parentId, "sign", p.sign, "user_id", p.parentId, "variety", p.variety,
                "variety_name", PetHandlers.varietyName(p.variety), "idno", String.valueOf(p.id), "cover_image", covers);
    }

    /** MyPetInfoBean.CoverImageBean. */
    static Map<String, Object> cover(Store.Cover c) {
        return obj("bgtype", c.bgtype, "cover_image_key", c.coverImageKey, "duration", c.duration, "file_key", c.fileKey,
                "status", c.status, "video_cover_height", 0, "video_cover_width", 0);
    }

    /** PetBean: a pet shown on a post. */
    static Map<String, Object> petBean(Store.Pet p) {
        return obj("avatar", p.avatar, "gender", p.gender, "user_id", p.parentId, "pet_id", p.id, "pet_name", p.name);
    }

    // ----------------------------------------------------------------------------- posts

    /** The cover shown for a post: its first image, or a snapshot URL of its video. */
    static String coverOf(Store.Media m) {
        if (m.keys.isEmpty()) return "";
        String first = m.keys.get(0);
        return m.mtype == 3 ? first + "?x-oss-process=video/snapshot,t_1000,m_fast" : first;
    }

    /** HomeMediaBean.RowsBean (also the post of the circle, search, detail and profile lists). */
    static Map<String, Object> mediaRow(Store s, Store.Media m, long viewer) {
        Store.User author = s.users.get(m.userId);
        List<Object> pets = new ArrayList<>();
        for (long id : m.petIds) {
            Store.Pet p = s.pet(id);
            if (p != null) pets.add(petBean(p));
        }
        int isBan = 0;
        int userType = 0;
        Store.Circle circle = m.circleId == 0 ? null : s.circle(m.circleId);
        if (circle != null) {
            isBan = s.activeBan(circle, m.userId) != null ? 1 : 0;
            userType = Math.max(0, s.circleUserType(circle, m.userId));
        }
        return obj("media_id", m.id, "media_user_id", m.userId,
                "media_user_avatar", author == null ? "" : author.avatar,
                "media_user_nickname", author == null ? "" : author.nickname,
                "mtype", m.mtype, "content", m.content, "media_key", new ArrayList<>(m.keys),
                "cover_image_key", coverOf(m), "video_cover_width", 0, "video_cover_height", 0, "duration", m.duration,
                "area", m.area, "geopoint", m.geopoint, "view_type", m.viewType, "status", 0, "show", 1,
                "circle_id", m.circleId, "user_type", userType, "is_support", m.supporters.containsKey(viewer) ? 1 : 0,
                "is_collect", m.collectors.containsKey(viewer) ? 1 : 0, "is_subscribe", s.relation(viewer, m.userId),
                "is_own", m.userId == viewer ? 1 : 0, "is_cream", m.cream ? 1 : 0, "is_ban", isBan,
                "support_count", m.supporters.size(), "comment_count", s.commentCount(m),
                "collect_count", m.collectors.size(), "share_count", m.shareCount, "view_count", m.viewCount,
                "create_time", m.createTime, "petRows", pets);
    }

    // ----------------------------------------------------------------------------- comments

    /** CommentBean. With withMedia the commented post is nested as "media" (media_id 0 once gone). */
    static Map<String, Object> commentRow(Store s, Store.Comment c, long viewer, boolean withMedia) {
        Store.User author = s.users.get(c.userId);
        Store.Media m = s.medias.get(c.mediaId);
        Store.User mediaAuthor = m == null ? null : s.users.get(m.userId);
        Store.Comment parent = c.pid == 0 ? null : s.comments.get(c.pid);
        Store.User parentAuthor = parent == null ? null : s.users.get(parent.userId);
        Map<String, Object> reply;
        if (parent != null && !parent.deleted) {
            reply = obj("comment_id", parent.id, "type", parent.type, "user_id", parent.userId,
                    "nickname", parentAuthor == null ? "" : parentAuthor.nickname, "content", parent.content,
                    "create_time", parent.createTime);
        } else {
            reply = obj("comment_id", 0, "type", 0, "user_id", 0, "nickname", "", "content", "", "create_time", 0);
        }
        List<Store.Comment> children = c.pid == 0 ? s.replies(c) : new ArrayList<>();
        Map<String, Object> childAuthor;
        if (!children.isEmpty()) {
            Store.Comment latest = children.get(children.size() - 1);
            Store.User latestAuthor = s.users.get(latest.userId);
            childAuthor = obj("nickname", latestAuthor == null ? "" : latestAuthor.nickname, "content", latest.content,
                    "file_key", new ArrayList<>(latest.files));
        } else {
            childAuthor = obj("content", "", "file_key", new ArrayList<>());
        }
        List<Object> atUsers = new ArrayList<>();
        for (long id : c.atUserIds) {
            Store.User u = s.user(id);
            if (u != null) atUsers.add(obj("id", u.id, "nickname", u.nickname));
        }
        boolean canDelete = c.userId == viewer || (m != null && m.userId == viewer);
        if (!canDelete && m != null && m.circleId != 0 && s.circle(m.circleId) != null) {
            canDelete = s.isCircleManager(s.circle(m.circleId), viewer);
        }
        String cover = "";
        if (!c.files.isEmpty()) cover = c.type == 3 ? c.files.get(0) + "?x-oss-process=video/snapshot,t_1000,m_fast" : c.files.get(0);
        Map<String, Object> row = obj("comment_id", c.id, "type", c.type, "user_id", c.userId,
                "nickname", author == null ? "" : author.nickname, "avatar", author == null ? "" : author.avatar,
                "pid", c.pid, "child_count", children.size(), "is_del", canDelete ? 1 : 0,
                "author", m != null && m.userId == c.userId ? 1 : 0, "random_str", c.randomStr,
                "reply_nickname", parentAuthor == null ? "" : parentAuthor.nickname,
                "reply_user_id", parent == null ? 0 : parent.userId, "file_key", new ArrayList<>(c.files),
                "child_author_info", childAuthor, "reply", reply, "at_user", atUsers,
                // HomeMediaBean.RowsBean fields: the comment's own text, time and counts, and its post's ids.
                "content", c.content, "create_time", c.createTime, "media_id", c.mediaId,
                "media_user_id", m == null ? 0 : m.userId,
                "media_user_nickname", mediaAuthor == null ? "" : mediaAuthor.nickname,
                "media_user_avatar", mediaAuthor == null ? "" : mediaAuthor.avatar,
                "mtype", m == null ? 0 : m.mtype, "media_key", new ArrayList<>(), "cover_image_key", cover,
                "video_cover_width", 0, "video_cover_height", 0, "duration", 0, "area", "", "geopoint", "",
                "view_type", m == null ? 1 : m.viewType, "status", 0, "show", 1, "circle_id", m == null ? 0 : m.circleId,
                "is_support", c.supporters.containsKey(viewer) ? 1 : 0, "is_collect", c.collectors.containsKey(viewer) ? 1 : 0,
                "is_subscribe", s.relation(viewer, c.userId), "is_own", c.userId == viewer ? 1 : 0, "is_cream", 0,
                "is_ban", 0, "support_count", c.supporters.size(), "comment_count", children.size(),
                "collect_count", c.collectors.size(), "share_count", 0, "view_count", 0, "petRows", new ArrayList<>());
        if (withMedia) {
            if (m != null && s.canSee(m, viewer)) {
                row.put("media", mediaRow(s, m, viewer));
            } else {
                row.put("media", obj("media_id", 0, "media_user_id", 0, "media_user_avatar", "", "media_user_nickname", "",
                        "mtype", 1, "content", "", "media_key", new ArrayList<>(), "cover_image_key", "",
                        "petRows", new ArrayList<>(), "area", "", "geopoint", ""));
            }
        }
        return row;
    }

    // ----------------------------------------------------------------------------- circles

    /** CircleDesBean: a circle in the visited / joined / managed lists. */
    static Map<String, Object> circleDes(Store s, Store.Circle c, long viewer) {
        Store.User viewerUser = s.user(viewer);
        Integer viewed = viewerUser == null ? null : viewerUser.circleViews.get(c.id);
        int unread = 0;
        for (Store.Media m : s.medias.values()) {
            if (m.circleId == c.id && s.canSee(m, viewer) && m.userId != viewer && (viewed == null || m.createTime > viewed)) unread++;
        }
        return obj("circle_id", c.id, "user_id", c.ownerId, "avatar", c.avatar, "circle_name", c.name,
                "circle_desc", c.desc, "create_time", c.createTime, "people_count", s.circleMemberCount(c),
                "media_unread", unread, "user_type", Math.max(0, s.circleUserType(c, viewer)),
                "view_time", viewed == null ? 0 : viewed);
    }

    /** The circle_info of circleManagePage / circleMediaList, seen by the viewer. */
    static Map<String, Object> circleInfo(Store s, Store.Circle c, long viewer) {
        int managers = 0;
        for (Store.CircleMember m : c.members.values()) if (m.userType == 1 && s.user(m.userId) != null) managers++;
        int pending = 0;
        for (Store.CircleApply a : c.applies) if (a.status == 0 && s.user(a.userId) != null) pending++;
        int userType = s.circleUserType(c, viewer);
        int isJoin = userType >= 0 ? 1 : 2;
        if (userType < 0) {
            for (Store.CircleApply a : c.applies) if (a.userId == viewer && a.status == 0) isJoin = 0;
        }
        return obj("circle_id", c.id, "user_id", c.ownerId, "circle_name", c.name, "circle_desc", c.desc, "avatar", c.avatar,
                "add_type", c.addType, "status", 1, "create_time", c.createTime, "view_count", c.viewCount,
                "people_count", s.circleMemberCount(c), "media_count", s.circleMediaCount(c), "manage_count", managers,
                "max_manage_count", CircleHandlers.MAX_MANAGERS, "apply_count", viewer != 0 && userType >= 1 ? pending : 0,
                "is_join", isJoin, "user_type", Math.max(0, userType));
    }

    /** CircleInfoApi.Bean.MemberListBean. */
    static Map<String, Object> member(Store s, Store.Circle c, Store.CircleMember member) {
        Store.User u = s.users.get(member.userId);
        return obj("user_id", member.userId, "user_nickname", u == null ? "" : u.nickname, "avatar", u == null ? "" : u.avatar,
                "idno", String.valueOf(member.userId), "user_type", member.userType, "create_time", member.joinTime,
                "circle_id", c.id);
    }

    // ----------------------------------------------------------------------------- notices

    /** CommonMessageModel. */
    static Map<String, Object> notice(Store s, Store.Notice n, long viewer) {
        Store.User sender = n.sendUserId == 0 ? null : s.users.get(n.sendUserId);
        Store.Media m = n.mediaId == 0 ? null : s.medias.get(n.mediaId);
        Store.Comment c = n.commentId == 0 ? null : s.comments.get(n.commentId);
        Store.Circle circle = n.circleId == 0 ? null : s.circle(n.circleId);
        Store.Pet pet = n.petId == 0 ? null : s.pets.get(n.petId);
        List<Object> atUsers = new ArrayList<>();
        if (c != null && "commentat".equals(n.kind) && n.flag == 3) {
            for (long id : c.atUserIds) {
                Store.User u = s.users.get(id);
                if (u != null) atUsers.add(obj("user_id", String.valueOf(u.id), "user_nickname", u.nickname));
            }
        }
        String senderName = sender == null ? "" : sender.nickname;
        return obj("message_id", String.valueOf(n.id), "flag", n.flag, "create_time", n.createTime,
                "send_user_id", n.sendUserId == 0 ? "" : String.valueOf(n.sendUserId), "send_nickname", senderName,
                "send_user_nickname", senderName, "send_avatar", sender == null ? "" : sender.avatar,
                "media_id", m == null ? 0 : m.id, "media_user_id", m == null ? 0 : m.userId,
                "media_content", m == null || m.deleted ? "" : m.content, "media_cover", m == null || m.deleted ? "" : coverOf(m),
                "mtype", m == null ? 0 : m.mtype, "comment_content", c == null || c.deleted ? "" : c.content,
                "circle_id", circle == null ? 0 : circle.id, "circle_name", circle == null ? "" : circle.name,
                "circle_avatar", circle == null ? "" : circle.avatar, "pet_id", pet == null ? 0 : pet.id,
                "pet_avatar", pet == null ? "" : pet.avatar,
                "is_subscribe", n.sendUserId == 0 ? 0 : s.relation(viewer, n.sendUserId),
                "notice_title", n.title, "notice_content", n.content, "notice_image", "", "notice_image_desc", "",
                "notice_url", "", "at_user", atUsers, "at_pet", new ArrayList<>());
    }
}
