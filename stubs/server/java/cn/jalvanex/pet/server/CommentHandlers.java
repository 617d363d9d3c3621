/*
 * Stand-in for the app's backend server: comments on posts — posting (text, or images / a video
 * put to the OSS bucket first, with @-mentions), threads (first-level comments and the replies
 * under each), one comment, likes, collecting, deleting, and the @ picker of the post's owners.
 */
package cn.jalvanex.pet.server;

import cn.jalvanex.pet.server.PetServer.Req;
import cn.jalvanex.pet.server.PetServer.Route;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static cn.jalvanex.pet.server.PetServer.fail;
import static cn.jalvanex.pet.server.Views.obj;

final class CommentHandlers {

    private CommentHandlers() {
    }

    static void register(Map<String, Route> routes, Store s) {
        routes.put("comment/list", new Route(true, r -> {
            Store.Media m = s.requireVisibleMedia(r.lng("media_id"), r.uid());
            List<Store.Comment> list = new ArrayList<>();
            String baseid = r.str("baseid");
            if (!baseid.isEmpty()) {
                Store.Comment base = s.comment(baseCommentId(baseid));
                if (base == null) throw fail("评论已删除");
                Store.Comment root = base.rootId == base.id ? base : s.comments.get(base.rootId);
                if (root != null && !root.deleted) list.addAll(s.replies(root));
            } else {
                for (Store.Comment c : s.comments.values()) {
                    if (c.mediaId == m.id && c.pid == 0 && s.commentShown(c)) list.add(0, c);
                }
            }
            Store.Page<Store.Comment> page = Store.page(list, r.str("next_token"), UserHandlers.PAGE);
            List<Object> rows = new ArrayList<>();
            for (Store.Comment c : page.items) rows.add(Views.commentRow(s, c, r.uid(), false));
            return Views.page(page, "rows", rows);
        }));
        routes.put("comment/get", new Route(true, r -> {
            Store.Comment c = s.comment(r.lng("comment_id"));
            if (c == null || !s.commentShown(c)) throw fail("评论已删除");
            s.requireVisibleMedia(c.mediaId, r.uid());
            return obj("row", Views.commentRow(s, c, r.uid(), true));
        }));
        routes.put("comment/post", new Route(true, r -> post(s, r)));
        routes.put("comment/support", new Route(true, r -> {
            Store.Comment c = shownComment(s, r);
            if (c.supporters.remove(r.uid()) == null) {
                c.supporters.put(r.uid(), Store.now());
                if (c.userId != r.uid()) {
                    Store.Notice notice = s.notify(c.userId, "support", 2, r.uid());
                    notice.mediaId = c.mediaId;
                    notice.commentId = c.id;
                }
            }
            return null;
        }));
        routes.put("comment/collect", new Route(true, r -> {
            Store.Comment c = shownComment(s, r);
            if (c.collectors.remove(r.uid()) == null) c.collectors.put(r.uid(), Store.now());
            return null;
        }));
        routes.put("comment/delete", new Route(true, r -> {
            Store.Comment c = s.comment(r.lng("comment_id"));
            if (c == null) throw fail("评论已删除");
            Store.Media m = s.medias.get(c.mediaId);
            boolean allowed = c.userId == r.uid() || (m != null && m.userId == r.uid());
            if (!allowed && m != null && m.circleId != 0 && s.circle(m.circleId) != null) {
                allowed = s.isCircleManager(s.circle(m.circleId), r.uid());
            }
            if (!allowed) throw fail("只能删除自己的评论");
            c.deleted = true;
            return null;
        }));
        routes.put("comment/atOwnerList", new Route(true, r -> {
            List<Long> ids = new ArrayList<>();
            for (long petId : Store.idList(r.str("pet_ids"))) {
                Store.Pet p = s.pet(petId);
                if (p != null) for (long id : s.owners(p)) if (!ids.contains(id)) ids.add(id);
            }
            long mediaUser = r.lng("media_user_id");
            if (mediaUser != 0 && !ids.contains(mediaUser)) ids.add(0, mediaUser);
            List<Object> rows = new ArrayList<>();
            for (long id : ids) {
                Store.User u = s.user(id);
                if (u == null || id == r.uid()) continue;
                rows.add(obj("avatar", u.avatar, "create_time", u.createTime, "gender", u.gender, "idno", String.valueOf(u.id),
                        "nickname", u.nickname, "user_id", u.id));
            }
            Store.Page<Object> page = Store.page(rows, r.str("next_token"), UserHandlers.PAGE);
            return Views.page(page, "rows", page.items);
        }));
    }

    /** "<userId>.<commentId>" names a thread by one of its comments. */
    private static long baseCommentId(String baseid) {
        String id = baseid.contains(".") ? baseid.substring(baseid.lastIndexOf('.') + 1) : baseid;
        try {
            return Long.parseLong(id.trim());
        } catch (NumberFormatException e) {
            throw fail("参数错误：baseid");
        }
    }

    private static Store.Comment shownComment(Store s, Req r) {
        Store.Comment c = s.comment(r.lng("comment_id"));
        if (c == null || !s.commentShown(c)) throw fail("评论已删除");
        s.requireVisibleMedia(c.mediaId, r.uid());
        return c;
    }

    /** comment/post: answers the new CommentBean, random_str echoed. */
    private static Object post(Store s, Req r) {
        Store.Media m = s.requireVisibleMedia(r.lng("media_id"), r.uid());
        if (m.circleId != 0 && s.circle(m.circleId) != null && s.activeBan(s.circle(m.circleId), r.uid()) != null) {
            throw fail("你已被禁言，暂时不能在该圈子评论");
        }
        List<String> files = new ArrayList<>();
        for (String key : r.str("file").split(",")) if (!key.trim().isEmpty()) files.add(s.fileUrl(key.trim()));
        String content = r.str("content");
        if (content.isEmpty() && files.isEmpty()) throw fail("请输入评论内容");
        Store.Comment parent = null;
        if (r.lng("pid") != 0) {
            parent = s.comment(r.lng("pid"));
            if (parent == null || parent.mediaId != m.id || !s.commentShown(parent)) throw fail("回复的评论已删除");
        }
        Store.Comment c = new Store.Comment();
        c.id = s.newId();
        c.mediaId = m.id;
        c.userId = r.uid();
        c.pid = parent == null ? 0 : parent.id;
        c.rootId = parent == null ? c.id : parent.rootId;
        c.content = content;
        c.files.addAll(files);
        c.type = files.isEmpty() ? 1 : Store.isVideo(files.get(0)) ? 3 : 2;
        c.randomStr = r.str("random_str");
        c.createTime = Store.now();
        for (long id : Store.idList(r.str("at_user_ids"))) if (s.user(id) != null) c.atUserIds.add(id);
        for (long id : Store.idList(r.str("at_pet_ids"))) if (s.pet(id) != null) c.atPetIds.add(id);
        s.comments.put(c.id, c);

        List<Long> told = new ArrayList<>();
        told.add(r.uid());
        if (!told.contains(m.userId)) {
            tell(s, m.userId, 1, c);
            told.add(m.userId);
        }
        if (parent != null && !told.contains(parent.userId)) {
            tell(s, parent.userId, 2, c);
            told.add(parent.userId);
        }
        for (long id : c.atUserIds) {
            if (!told.contains(id)) {
                tell(s, id, 3, c);
                told.add(id);
            }
        }
        return Views.commentRow(s, c, r.uid(), false);
    }

    /** A comments-and-@ notice: flag 1 a comment on your post, 2 a reply to you, 3 an @. */
    private static void tell(Store s, long to, int flag, Store.Comment c) {
        Store.Notice notice = s.notify(to, "commentat", flag, c.userId);
        notice.mediaId = c.mediaId;
        notice.commentId = c.id;
    }
}
