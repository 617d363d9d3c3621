/*
 * Stand-in for the app's backend server: circles (groups) — create / edit, the new-circle list,
 * visit history, joined and managed lists, joining (at once, or by application with a reason) and
 * quitting, join requests, managers, handing over the circle, the black room (bans), featured
 * posts, hot / new / featured post lists, a member's posts and comments, removing them to the
 * recycle bin and restoring them, and reports.
 */
package cn.jalvanex.pet.server;

import cn.jalvanex.pet.server.PetServer.Req;
import cn.jalvanex.pet.server.PetServer.Route;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static cn.jalvanex.pet.server.PetServer.fail;
import static cn.jalvanex.pet.server.Views.obj;

final class CircleHandlers {

    static final int MAX_MANAGERS = 5;
    private static final int RECENT = 3 * 24 * 3600;
    private static final int APPLY_EXPIRE = 7 * 24 * 3600;

    private CircleHandlers() {
    }

    static void register(Map<String, Route> routes, Store s) {
        routes.put("ignore/circleNewList", new Route(false, r -> {
            List<Store.Circle> all = new ArrayList<>(s.circles.values());
            java.util.Collections.reverse(all);
            int offset = Math.max(0, r.num("offset"));
            List<Object> rows = new ArrayList<>();
            for (int i = offset; i < all.size() && i < offset + 10; i++) {
                Store.Circle c = all.get(i);
                List<Object> medias = new ArrayList<>();
                List<Store.Media> posts = circlePosts(s, c, r.uid());
                for (int k = 0; k < posts.size() && k < 3; k++) medias.add(Views.mediaRow(s, posts.get(k), r.uid()));
                rows.add(obj("circle_info", obj("circle_id", c.id, "user_id", c.ownerId, "circle_name", c.name, "avatar", c.avatar,
                        "create_time", c.createTime, "people_count", s.circleMemberCount(c), "media_count", s.circleMediaCount(c)),
                        "media_row", medias));
            }
            int next = Math.min(all.size(), offset + 10);
            return obj("is_have_next", next < all.size() ? 1 : 0, "offset", next, "rows", rows);
        }));
        routes.put("circle/viewCircleLog", new Route(true, r -> {
            List<Map.Entry<Long, Integer>> views = new ArrayList<>(r.user.circleViews.entrySet());
            views.sort((a, b) -> Integer.compare(b.getValue(), a.getValue()));
            List<Object> rows = new ArrayList<>();
            for (Map.Entry<Long, Integer> e : views) {
                Store.Circle c = s.circle(e.getKey());
                if (c != null) rows.add(Views.circleDes(s, c, r.uid()));
            }
            Store.Page<Object> page = Store.page(rows, r.str("next_token"), UserHandlers.PAGE);
            return Views.page(page, "rows", page.items);
        }));
        routes.put("circle/cleanViewCircleLog", new Route(true, r -> {
            r.user.circleViews.clear();
            return null;
        }));
        routes.put("circle/joinManageCircle", new Route(true, r -> {
            boolean joined = r.num("query_type") == 1;
            List<Object> rows = new ArrayList<>();
            for (Store.Circle c : s.circles.values()) {
                Store.CircleMember m = c.members.get(r.uid());
                if (m != null && (joined ? m.userType == 0 : m.userType >= 1)) rows.add(0, Views.circleDes(s, c, r.uid()));
            }
            Store.Page<Object> page = Store.page(rows, r.str("next_token"), UserHandlers.PAGE);
            return Views.page(page, "rows", page.items);
        }));
        routes.put("circle/create", new Route(true, r -> create(s, r)));
        routes.put("circle/circleManagePage", new Route(true, r -> {
            Store.Circle c = s.requireCircle(r.lng("circle_id"));
            List<Object> managers = new ArrayList<>();
            List<Object> members = new ArrayList<>();
            for (Store.CircleMember m : orderedMembers(s, c)) {
                if (m.userType >= 1) managers.add(Views.member(s, c, m));
                else if (members.size() < 20) members.add(Views.member(s, c, m));
            }
            return obj("circle_info", Views.circleInfo(s, c, r.uid()), "manage_count", managers.size(),
                    "member_count", s.circleMemberCount(c), "manage_list", managers, "member_list", members);
        }));
        routes.put("circle/viewCircle", new Route(true, r -> {
            Store.Circle c = s.requireCircle(r.lng("circle_id"));
            c.viewCount++;
            r.user.circleViews.remove(c.id);
            r.user.circleViews.put(c.id, Store.now());
            return null;
        }));
        routes.put("circle/applyJoin", new Route(true, r -> {
            Store.Circle c = s.requireCircle(r.lng("circle_id"));
            if (c.members.containsKey(r.uid())) throw fail("你已加入该圈子");
            for (Store.CircleApply a : c.applies) {
                if (a.userId == r.uid() && a.status == 0 && Store.now() - a.createTime <= APPLY_EXPIRE) {
                    throw fail("已提交申请，请等待审核");
                }
            }
            if (c.addType == 0) {
                addMember(s, c, r.uid(), 0);
                Store.Notice n = s.notify(c.ownerId, "notice", 5, r.uid());
                n.circleId = c.id;
                return null;
            }
            if (r.str("apply_remark").isEmpty()) throw fail("请填写申请理由");
            Store.CircleApply apply = new Store.CircleApply();
            apply.userId = r.uid();
            apply.remark = r.str("apply_remark");
            apply.createTime = Store.now();
            c.applies.add(apply);
            for (Store.CircleMember m : c.members.values()) {
                if (m.userType >= 1) s.notify(m.userId, "notice", 4, r.uid()).circleId = c.id;
            }
            return null;
        }));
        routes.put("circle/quitShift", new Route(true, r -> {
            Store.Circle c = s.requireCircle(r.lng("circle_id"));
            if (!c.members.containsKey(r.uid())) throw fail("你还没有加入该圈子");
            if (c.ownerId == r.uid()) throw fail("圈主不能退出圈子，请先转让圈子");
            c.members.remove(r.uid());
            s.notify(c.ownerId, "notice", 10, r.uid()).circleId = c.id;
            return null;
        }));
        routes.put("circle/applyJoinList", new Route(true, r -> {
            Store.Circle c = managedCircle(s, r);
            List<Store.CircleApply> applies = new ArrayList<>(c.applies);
            java.util.Collections.reverse(applies);
            Store.Page<Store.CircleApply> page = Store.page(applies, r.str("next_token"), UserHandlers.PAGE);
            List<Object> nearest = new ArrayList<>();
            List<Object> ago = new ArrayList<>();
            for (Store.CircleApply a : page.items) {
                Store.User u = s.users.get(a.userId);
                int status = a.status == 0 && Store.now() - a.createTime > APPLY_EXPIRE ? 4 : a.status;
                Map<String, Object> row = obj("user_id", a.userId, "user_nickname", u == null ? "" : u.nickname,
                        "avatar", u == null ? "" : u.avatar, "status", status, "apply_remark", a.remark,
                        "reject_remark", a.rejectRemark, "create_time", a.createTime, "circle_id", c.id);
                if (Store.now() - a.createTime <= RECENT) nearest.add(row);
                else ago.add(row);
            }
            return obj("next_token", page.next, "rows", obj("ago", ago, "nearest", nearest));
        }));
        routes.put("circle/agreeJoin", new Route(true, r -> {
            Store.Circle c = managedCircle(s, r);
            long userId = r.lng("join_user_id");
            Store.CircleApply apply = null;
            for (Store.CircleApply a : c.applies) if (a.userId == userId && a.status == 0) apply = a;
            if (apply == null) throw fail("申请不存在或已处理");
            if (Store.now() - apply.createTime > APPLY_EXPIRE) throw fail("申请已过期");
            boolean agree = r.num("join_type") == 1;
            if (!agree && r.str("reject_remark").isEmpty()) throw fail("请填写拒绝理由");
            apply.status = agree ? 1 : 2;
            apply.rejectRemark = r.str("reject_remark");
            if (agree && s.user(userId) != null) addMember(s, c, userId, 0);
            String text = agree ? "你加入圈子「" + c.name + "」的申请已通过"
                    : "你加入圈子「" + c.name + "」的申请被拒绝：" + apply.rejectRemark;
            s.notifyText(userId, "圈子申请", text).circleId = c.id;
            return null;
        }));
        routes.put("ignore/circleMediaList", new Route(false, r -> {
            Store.Circle c = s.requireCircle(r.lng("circle_id"));
            int flag = r.num("flag_type");
            List<Store.Media> posts = circlePosts(s, c, r.uid());
            if (flag == 1) posts.removeIf(m -> !m.cream);
            if (flag == -2) {
                posts.sort((a, b) -> Integer.compare(heat(s, b), heat(s, a)));
            }
            Store.Page<Store.Media> page = Store.page(posts, r.str("next_token"), UserHandlers.PAGE);
            List<Object> rows = new ArrayList<>();
            for (Store.Media m : page.items) rows.add(Views.mediaRow(s, m, r.uid()));
            return obj("next_token", page.next, "circle_info", Views.circleInfo(s, c, r.uid()), "rows", rows);
        }));
        routes.put("circle/memberList", new Route(true, r -> {
            Store.Circle c = s.requireCircle(r.lng("circle_id"));
            List<String> types = new ArrayList<>();
            for (String t : r.str("member_types").split(",")) if (!t.trim().isEmpty()) types.add(t.trim());
            String search = r.str("member_search");
            List<Object> rows = new ArrayList<>();
            for (Store.CircleMember m : orderedMembers(s, c)) {
                Store.User u = s.user(m.userId);
                if (u == null || (!types.isEmpty() && !types.contains(String.valueOf(m.userType)))) continue;
                if (!search.isEmpty() && !Store.containsIgnoreCase(u.nickname, search) && !String.valueOf(u.id).equals(search)) continue;
                rows.add(Views.member(s, c, m));
            }
            Store.Page<Object> page = Store.page(rows, r.str("next_token"), UserHandlers.PAGE);
            return Views.page(page, "rows", page.items);
        }));
        routes.put("circle/operateManage", new Route(true, r -> {
            Store.Circle c = ownedCircle(s, r);
            List<Long> ids = Store.idList(r.str("operate_user_ids"));
            if (ids.isEmpty()) throw fail("请选择成员");
            boolean add = r.num("operate_type") == 1;
            int managers = 0;
            for (Store.CircleMember m : c.members.values()) if (m.userType == 1) managers++;
            for (long id : ids) {
                Store.CircleMember m = c.members.get(id);
                if (m == null || m.userType == 2) throw fail("只能设置圈子成员为管理员");
                if (add && m.userType == 0) managers++;
            }
            if (add && managers > MAX_MANAGERS) throw fail("管理员最多" + MAX_MANAGERS + "人");
            for (long id : ids) {
                Store.CircleMember m = c.members.get(id);
                if (add == (m.userType == 1)) continue;
                m.userType = add ? 1 : 0;
                s.notifyText(id, "圈子", add ? "你已成为圈子「" + c.name + "」的管理员" : "你已不再是圈子「" + c.name + "」的管理员").circleId = c.id;
            }
            return null;
        }));
        routes.put("circle/transferOwner", new Route(true, r -> {
            Store.Circle c = ownedCircle(s, r);
            Store.CircleMember to = c.members.get(r.lng("transfer_user_id"));
            if (to == null || to.userId == r.uid() || s.user(to.userId) == null) throw fail("只能转让给圈子成员");
            c.members.get(r.uid()).userType = 0;
            to.userType = 2;
            c.ownerId = to.userId;
            s.notifyText(to.userId, "圈子", r.user.nickname + "把圈子「" + c.name + "」转让给了你").circleId = c.id;
            return null;
        }));
        routes.put("circle/darkRoomList", new Route(true, r -> {
            Store.Circle c = managedCircle(s, r);
            int banType = r.num("ban_type");
            List<Object> rows = new ArrayList<>();
            List<Store.CircleBan> bans = new ArrayList<>(c.bans.values());
            java.util.Collections.reverse(bans);
            for (Store.CircleBan b : bans) {
                if (s.activeBan(c, b.userId) == null || (banType != -2 && banType != 0 && b.banType != banType)) continue;
                Store.User u = s.users.get(b.userId);
                rows.add(obj("user_type", Math.max(0, s.circleUserType(c, b.userId)), "user_id", b.userId, "create_time", b.createTime,
                        "user_nickname", u == null ? "" : u.nickname, "avatar", u == null ? "" : u.avatar, "ban_type", b.banType,
                        "ban_remark", b.remark, "ban_type2", b.reason, "ban_end_time", b.endTime, "circle_id", c.id));
            }
            Store.Page<Object> page = Store.page(rows, r.str("next_token"), UserHandlers.PAGE);
            return Views.page(page, "rows", page.items);
        }));
        routes.put("circle/banLift", new Route(true, r -> {
            Store.Circle c = managedCircle(s, r);
            long userId = r.lng("ban_user_id");
            s.requireUser(userId);
            if (r.num("operate_type") == 2 || r.num("ban_type") == 0) {
                if (c.bans.remove(userId) == null) throw fail("TA没有被禁言");
                s.notifyText(userId, "圈子", "你在圈子「" + c.name + "」的禁言已解除").circleId = c.id;
                return null;
            }
            if (userId == r.uid()) throw fail("不能禁言自己");
            if (s.circleUserType(c, userId) >= 1 && c.ownerId != r.uid()) throw fail("不能禁言管理员");
            if (c.ownerId == userId) throw fail("不能禁言圈主");
            int banType = r.num("ban_type");
            int days = banType == 1 ? 3 : banType == 2 ? 7 : banType == 3 ? 30 : banType == -1 ? 0 : -1;
            if (days < 0) throw fail("请选择禁言时长");
            Store.CircleBan ban = c.bans.getOrDefault(userId, new Store.CircleBan());
            ban.userId = userId;
            ban.banType = banType;
            if (r.has("ban_type2")) ban.reason = r.str("ban_type2");
            if (r.has("ban_reason")) ban.reason = r.str("ban_reason");
            if (r.has("ban_remark")) ban.remark = r.str("ban_remark");
            ban.createTime = Store.now();
            ban.endTime = days == 0 ? 0 : Store.now() + days * 24 * 3600;
            c.bans.put(userId, ban);
            s.notifyText(userId, "圈子", "你在圈子「" + c.name + "」被禁言" + (days == 0 ? "（永久）" : days + "天")
                    + (ban.reason.isEmpty() ? "" : "，理由：" + ban.reason)).circleId = c.id;
            return null;
        }));
        routes.put("circle/mediaCreamSet", new Route(true, r -> {
            Store.Circle c = managedCircle(s, r);
            Store.Media m = s.media(r.lng("media_id"));
            if (m == null || m.recycled || m.circleId != c.id) throw fail("帖子不存在");
            m.cream = r.num("set_type") == 1;
            return null;
        }));
        routes.put("circle/deletePublish", new Route(true, r -> deletePublish(s, r)));
        routes.put("circle/managePublishList", new Route(true, r -> managePublishList(s, r)));
        routes.put("circle/circleRecycleList", new Route(true, r -> recycleList(s, r)));
        routes.put("circle/recycleRecover", new Route(true, r -> {
            Store.Circle c = managedCircle(s, r);
            long id = r.lng("media_comment_id");
            if (r.num("recover_type") == 2) {
                Store.Comment comment = s.comment(id);
                Store.Media m = comment == null ? null : s.medias.get(comment.mediaId);
                if (comment == null || !comment.recycled || m == null || m.circleId != c.id) throw fail("评论不在回收站中");
                comment.recycled = false;
            } else {
                Store.Media m = s.media(id);
                if (m == null || !m.recycled || m.circleId != c.id) throw fail("帖子不在回收站中");
                m.recycled = false;
            }
            return null;
        }));
        routes.put("circle/complaints", new Route(true, r -> {
            if (r.str("complaint_type").isEmpty() && r.num("comp_type") == 0) throw fail("请选择举报原因");
            s.complaints.add(obj("user_id", r.uid(), "to_user_id", r.lng("to_user_id"), "circle_media_id", r.lng("circle_media_id"),
                    "comp_type", r.num("comp_type"), "complaint_type", r.str("complaint_type"), "text", r.str("text"),
                    "file", r.fileUrls("file"), "create_time", Store.now()));
            return null;
        }));
    }

    // -----------------------------------------------------------------------------

    private static Store.Circle managedCircle(Store s, Req r) {
        Store.Circle c = s.requireCircle(r.lng("circle_id"));
        if (!s.isCircleManager(c, r.uid())) throw fail("只有圈主和管理员可以操作");
        return c;
    }

    private static Store.Circle ownedCircle(Store s, Req r) {
        Store.Circle c = s.requireCircle(r.lng("circle_id"));
        if (c.ownerId != r.uid()) throw fail("只有圈主可以操作");
        return c;
    }

    private static void addMember(Store s, Store.Circle c, long userId, int userType) {
        Store.CircleMember m = new Store.CircleMember();
        m.userId = userId;
        m.userType = userType;
        m.joinTime = Store.now();
        c.members.put(userId, m);
    }

    /** Owner, managers, then members, newest first within each. */
    private static List<Store.CircleMember> orderedMembers(Store s, Store.Circle c) {
        List<Store.CircleMember> list = new ArrayList<>();
        for (Store.CircleMember m : c.members.values()) if (s.user(m.userId) != null) list.add(0, m);
        list.sort((a, b) -> Integer.compare(b.userType, a.userType));
        return list;
    }

    /** The circle's posts the viewer may see, newest first. */
    private static List<Store.Media> circlePosts(Store s, Store.Circle c, long viewer) {
        List<Store.Media> posts = new ArrayList<>();
        for (Store.Media m : s.medias.values()) if (m.circleId == c.id && s.canSee(m, viewer)) posts.add(0, m);
        return posts;
    }

    private static int heat(Store s, Store.Media m) {
        return m.supporters.size() * 3 + s.commentCount(m) * 5 + m.collectors.size() * 3 + m.viewCount;
    }

    /** The owner left for good: the first manager (else member) takes over; an empty circle ends. */
    static void handOver(Store s, Store.Circle c) {
        c.members.remove(c.ownerId);
        Store.CircleMember next = null;
        for (Store.CircleMember m : orderedMembers(s, c)) if (next == null) next = m;
        if (next == null) {
            s.circles.remove(c.id);
            return;
        }
        next.userType = 2;
        c.ownerId = next.userId;
    }

    private static Object create(Store s, Req r) {
        String name = r.str("circle_name");
        if (name.isEmpty()) throw fail("请输入圈子名称");
        if (name.length() > 20) throw fail("圈子名称不能超过20个字");
        if (r.str("circle_desc").length() > 60) throw fail("圈子简介不能超过60个字");
        long id = r.lng("circle_id");
        for (Store.Circle other : s.circles.values()) {
            if (other.id != id && other.name.equals(name)) throw fail("圈子名称已存在");
        }
        List<String> image = r.fileUrls("image");
        Store.Circle c;
        if (id != 0) {
            c = s.requireCircle(id);
            if (!s.isCircleManager(c, r.uid())) throw fail("只有圈主和管理员可以编辑圈子");
        } else {
            if (image.isEmpty()) throw fail("请上传圈子头像");
            c = new Store.Circle();
            c.id = s.newId();
            c.ownerId = r.uid();
            c.createTime = Store.now();
            s.circles.put(c.id, c);
            addMember(s, c, r.uid(), 2);
        }
        c.name = name;
        c.desc = r.str("circle_desc");
        c.addType = r.num("add_type") == 1 ? 1 : 0;
        if (!image.isEmpty()) c.avatar = image.get(0);
        return obj("circle_id", c.id);
    }

    /** circle/deletePublish: managers move posts (1) or comments (2) to the recycle bin; authors delete their own. */
    private static Object deletePublish(Store s, Req r) {
        Store.Circle c = s.requireCircle(r.lng("circle_id"));
        boolean manager = s.isCircleManager(c, r.uid());
        long toUser = r.lng("to_user_id");
        boolean comments = r.num("del_type") == 2;
        List<Long> ids = Store.idList(r.str("media_comment_ids"));
        if (r.num("is_all") == 1) {
            if (comments) {
                for (Store.Comment cm : s.comments.values()) {
                    Store.Media m = s.medias.get(cm.mediaId);
                    if (cm.userId == toUser && m != null && m.circleId == c.id && s.commentShown(cm)) ids.add(cm.id);
                }
            } else {
                for (Store.Media m : s.medias.values()) {
                    if (m.userId == toUser && m.circleId == c.id && !m.deleted && !m.recycled) ids.add(m.id);
                }
            }
        }
        if (ids.isEmpty()) throw fail("请选择要删除的内容");
        for (long id : ids) {
            long author;
            if (comments) {
                Store.Comment cm = s.comment(id);
                Store.Media m = cm == null ? null : s.medias.get(cm.mediaId);
                if (cm == null || m == null || m.circleId != c.id) throw fail("评论不存在");
                author = cm.userId;
                checkRemove(s, c, r.uid(), author, manager);
                if (author == r.uid() && !manager) cm.deleted = true;
                else {
                    cm.recycled = true;
                    cm.recycleTime = Store.now();
                }
            } else {
                Store.Media m = s.media(id);
                if (m == null || m.circleId != c.id) throw fail("帖子不存在");
                author = m.userId;
                checkRemove(s, c, r.uid(), author, manager);
                if (author == r.uid() && !manager) m.deleted = true;
                else {
                    m.recycled = true;
                    m.recycleTime = Store.now();
                }
            }
            if (author != r.uid()) {
                s.notifyText(author, "圈子", "你在圈子「" + c.name + "」的" + (comments ? "评论" : "帖子") + "已被管理员删除").circleId = c.id;
            }
        }
        return null;
    }

    private static void checkRemove(Store s, Store.Circle c, long me, long author, boolean manager) {
        if (author == me) return;
        if (!manager) throw fail("只有圈主和管理员可以删除他人的内容");
        if (author == c.ownerId || (s.circleUserType(c, author) == 1 && c.ownerId != me)) throw fail("不能删除圈主或其他管理员的内容");
    }

    /** circle/managePublishList: a member's posts (to_type 1) or comments (2) in the circle, for managers. */
    private static Object managePublishList(Store s, Req r) {
        Store.Circle c = managedCircle(s, r);
        long userId = r.lng("to_user_id");
        Store.User u = s.requireUser(userId);
        boolean comments = r.num("to_type") == 2;
        List<Map<String, Object>> rows = new ArrayList<>();
        int mediaCount = 0, commentCount = 0;
        for (Store.Media m : s.medias.values()) {
            if (m.circleId != c.id || m.userId != userId || m.deleted || m.recycled) continue;
            mediaCount++;
            if (!comments) rows.add(0, obj("comment_id", 0, "content", m.content, "cover_image_key", Views.coverOf(m),
                    "create_time", m.createTime, "media", shortMedia(s, m), "media_id", m.id, "media_user_id", m.userId,
                    "mtype", m.mtype, "pid", 0, "type", 0, "user_id", m.userId));
        }
        for (Store.Comment cm : s.comments.values()) {
            Store.Media m = s.medias.get(cm.mediaId);
            if (cm.userId != userId || m == null || m.circleId != c.id || !s.commentShown(cm)) continue;
            commentCount++;
            if (comments) {
                Store.Comment parent = cm.pid == 0 ? null : s.comments.get(cm.pid);
                Store.User pu = parent == null ? null : s.users.get(parent.userId);
                Map<String, Object> reply = parent == null
                        ? obj("comment_id", 0, "content", "", "create_time", 0, "nickname", "", "type", 0, "user_id", 0)
                        : obj("comment_id", parent.id, "content", parent.content, "create_time", parent.createTime,
                        "nickname", pu == null ? "" : pu.nickname, "type", parent.type, "user_id", parent.userId);
                rows.add(0, obj("comment_id", cm.id, "content", cm.content,
                        "cover_image_key", cm.files.isEmpty() ? "" : cm.files.get(0), "create_time", cm.createTime,
                        "media", shortMedia(s, m), "media_id", m.id, "media_user_id", m.userId, "mtype", m.mtype,
                        "pid", cm.pid, "reply", reply, "type", cm.type, "user_id", cm.userId));
            }
        }
        Store.CircleMember member = c.members.get(userId);
        Store.Page<Map<String, Object>> page = Store.page(rows, r.str("next_token"), UserHandlers.PAGE);
        return obj("next_token", page.next, "rows", page.items, "user_circle", obj("avatar", u.avatar, "circle_id", c.id,
                "comment_count", commentCount, "create_time", member == null ? 0 : member.joinTime,
                "is_ban", s.activeBan(c, userId) != null ? 1 : 0, "media_count", mediaCount, "nickname", u.nickname,
                "user_id", userId, "user_type", member == null ? 0 : member.userType));
    }

    private static Map<String, Object> shortMedia(Store s, Store.Media m) {
        Store.User author = s.users.get(m.userId);
        StringBuilder petIds = new StringBuilder();
        for (long id : m.petIds) petIds.append(petIds.length() == 0 ? "" : ",").append(id);
        return obj("content", m.content, "cover_image_key", Views.coverOf(m), "media_id", m.id, "media_user_id", m.userId,
                "media_user_nickname", author == null ? "" : author.nickname, "mtype", m.mtype, "pet_ids", petIds.toString(),
                "duration", m.duration, "media_key", new ArrayList<>(m.keys), "video_cover_width", 0, "video_cover_height", 0);
    }

    /** circle/circleRecycleList: 0 posts and comments (two offsets), 1 posts, 2 comments. */
    private static Object recycleList(Store s, Req r) {
        Store.Circle c = managedCircle(s, r);
        int type = r.num("recycle_type");
        String search = r.str("search_text");
        List<Map<String, Object>> posts = new ArrayList<>();
        List<Map<String, Object>> comments = new ArrayList<>();
        for (Store.Media m : s.medias.values()) {
            if (m.circleId != c.id || !m.recycled || m.deleted) continue;
            Store.User u = s.users.get(m.userId);
            if (!search.isEmpty() && !Store.containsIgnoreCase(m.content, search) && (u == null || !Store.containsIgnoreCase(u.nickname, search))) continue;
            List<Object> pets = new ArrayList<>();
            for (long id : m.petIds) if (s.pet(id) != null) pets.add(Views.petBean(s.pet(id)));
            posts.add(0, obj("comment_id", 0, "comment_user_avatar", "", "comment_user_id", 0, "comment_user_nickname", "",
                    "content", m.content, "cover_image_key", Views.coverOf(m), "create_time", m.createTime, "duration", m.duration,
                    "file_key", new ArrayList<>(), "media_id", m.id, "media_key", new ArrayList<>(m.keys),
                    "media_user_avatar", u == null ? "" : u.avatar, "media_user_id", m.userId,
                    "media_user_nickname", u == null ? "" : u.nickname, "mtype", m.mtype, "petRows", pets, "pid", 0,
                    "recycle_time", m.recycleTime, "reply_user_id", 0, "type", 0, "user_id", m.userId,
                    "video_cover_height", 0, "video_cover_width", 0));
        }
        for (Store.Comment cm : s.comments.values()) {
            Store.Media m = s.medias.get(cm.mediaId);
            if (m == null || m.circleId != c.id || !cm.recycled || cm.deleted || m.deleted) continue;
            Store.User u = s.users.get(cm.userId);
            if (!search.isEmpty() && !Store.containsIgnoreCase(cm.content, search) && (u == null || !Store.containsIgnoreCase(u.nickname, search))) continue;
            Store.User mu = s.users.get(m.userId);
            Store.Comment parent = cm.pid == 0 ? null : s.comments.get(cm.pid);
            Store.User pu = parent == null ? null : s.users.get(parent.userId);
            Map<String, Object> reply = parent == null || parent.deleted
                    ? obj("comment_id", 0, "content", "", "create_time", 0, "nickname", "", "type", 0, "user_id", 0)
                    : obj("comment_id", parent.id, "content", parent.content, "create_time", parent.createTime,
                    "nickname", pu == null ? "" : pu.nickname, "type", parent.type, "user_id", parent.userId);
            comments.add(0, obj("comment_id", cm.id, "comment_user_avatar", u == null ? "" : u.avatar, "comment_user_id", cm.userId,
                    "comment_user_nickname", u == null ? "" : u.nickname, "content", cm.content,
                    "cover_image_key", cm.files.isEmpty() ? "" : cm.files.get(0), "create_time", cm.createTime, "duration", 0,
                    "file_key", new ArrayList<>(cm.files), "media", shortMedia(s, m), "media_id", m.id,
                    "media_key", new ArrayList<>(), "media_user_avatar", mu == null ? "" : mu.avatar, "media_user_id", m.userId,
                    "media_user_nickname", mu == null ? "" : mu.nickname, "mtype", m.mtype, "petRows", new ArrayList<>(),
                    "pid", cm.pid, "recycle_time", cm.recycleTime, "reply", reply, "reply_user_id", parent == null ? 0 : parent.userId,
                    "type", cm.type, "user_id", cm.userId, "video_cover_height", 0, "video_cover_width", 0));
        }
        if (type == 1 || type == 2) {
            Store.Page<Map<String, Object>> page = Store.page(type == 1 ? posts : comments, r.str("next_token"), UserHandlers.PAGE);
            return obj("comment_offset", 0, "media_offset", 0, "is_have_next", page.next.isEmpty() ? 0 : 1,
                    "next_token", page.next, "rows", page.items);
        }
        int mi = Math.max(0, r.num("media_offset"));
        int ci = Math.max(0, r.num("comment_offset"));
        List<Map<String, Object>> rows = new ArrayList<>();
        while (rows.size() < UserHandlers.PAGE && (mi < posts.size() || ci < comments.size())) {
            boolean takePost = ci >= comments.size() || (mi < posts.size()
                    && (Integer) posts.get(mi).get("recycle_time") >= (Integer) comments.get(ci).get("recycle_time"));
            rows.add(takePost ? posts.get(mi++) : comments.get(ci++));
        }
        boolean more = mi < posts.size() || ci < comments.size();
        return obj("comment_offset", ci, "media_offset", mi, "is_have_next", more ? 1 : 0, "next_token", "", "rows", rows);
    }
}
