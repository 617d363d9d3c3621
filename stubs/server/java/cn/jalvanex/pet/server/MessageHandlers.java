/*
 * Stand-in for the app's backend server: the message lists (comments and @, new fans, likes,
 * system notices), search (posts, users, pets, circles) with the hot search terms, share links,
 * the version check and feedback.
 */
package cn.jalvanex.pet.server;

import cn.jalvanex.pet.server.PetServer.Req;
import cn.jalvanex.pet.server.PetServer.Route;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static cn.jalvanex.pet.server.PetServer.fail;
import static cn.jalvanex.pet.server.Views.obj;

final class MessageHandlers {

    private MessageHandlers() {
    }

    static void register(Map<String, Route> routes, Store s) {
        for (String kind : new String[]{"commentat", "subscribe", "support", "notice"}) {
            routes.put("message/" + kind, new Route(true, r -> {
                List<Object> rows = new ArrayList<>();
                for (int i = s.notices.size() - 1; i >= 0; i--) {
                    Store.Notice n = s.notices.get(i);
                    if (n.toUserId != r.uid() || !n.kind.equals(kind)) continue;
                    if (n.sendUserId != 0 && s.user(n.sendUserId) == null) continue;
                    rows.add(Views.notice(s, n, r.uid()));
                }
                Store.Page<Object> page = Store.page(rows, r.str("next_token"), UserHandlers.PAGE);
                return Views.page(page, "rows", page.items);
            }));
        }
        routes.put("search/post", new Route(true, r -> search(s, r)));
        routes.put("ignore/getHotSearch", new Route(false, r -> {
            List<Map.Entry<String, Integer>> terms = new ArrayList<>(s.searchCounts.entrySet());
            terms.sort((a, b) -> b.getValue().equals(a.getValue()) ? a.getKey().compareTo(b.getKey()) : b.getValue() - a.getValue());
            List<String> hot = new ArrayList<>();
            for (int i = 0; i < terms.size() && i < 10; i++) hot.add(terms.get(i).getKey());
            return hot;
        }));
        routes.put("ignore/getVersionNo", new Route(false, r -> {
            int current;
            try {
                current = Integer.parseInt(r.str("version_code").replaceAll("[^0-9]", ""));
            } catch (NumberFormatException e) {
                current = 0;
            }
            boolean update = s.latestVersionCode > current;
            return obj("update", update, "force", update && s.latestVersionForce, "link", update ? s.latestVersionLink : "",
                    "version", update ? s.latestVersionName : "", "description", update ? s.latestVersionDescription : "",
                    "version_tips_expire_time", 0);
        }));
        routes.put("operate/proposal", new Route(true, r -> {
            if (r.str("content").isEmpty()) throw fail("请输入反馈内容");
            s.feedbacks.add(obj("user_id", r.uid(), "type", r.str("type"), "content", r.str("content"), "contact", r.str("contact"),
                    "activity_id", r.lng("activity_id"), "pid", r.str("pid"), "file", r.fileUrls("file"), "create_time", Store.now()));
            return null;
        }));
        routes.put("ignore/getShareUrl", new Route(false, r -> obj("url", shareUrl(s, r))));
    }

    /**
     * A link the app's deep-link router (openType and its parameters) and its QR scanner
     * ("pet=<id>&...owner=<id>" with owner last; "...user=<id>" at the end) both understand.
     */
    private static String shareUrl(Store s, Req r) {
        int type = r.num("get_type");
        StringBuilder url = new StringBuilder(s.host).append("share?");
        switch (type) {
            case 1: {
                Store.Pet p = s.requirePet(r.lng("pet"));
                url.append("pet=").append(p.id).append("&openType=1&invite=").append(r.lng("invite") != 0 ? r.lng("invite") : r.uid())
                        .append("&petId=").append(p.id).append("&owner=").append(p.parentId);
                break;
            }
            case 2: {
                long user = r.lng("user") != 0 ? r.lng("user") : r.uid();
                url.append("openType=2&userId=").append(user).append("&user=").append(user);
                break;
            }
            case 3: {
                Store.Pet p = s.requirePet(r.lng("pet"));
                url.append("pet=").append(p.id).append("&openType=3&petId=").append(p.id).append("&owner=").append(p.parentId);
                break;
            }
            case 4:
                url.append("openType=4&circleId=").append(s.requireCircle(r.lng("circle")).id);
                break;
            case 5: {
                Store.Media m = s.requireVisibleMedia(r.lng("media"), r.uid());
                url.append("openType=5&mediaId=").append(m.id).append("&userId=").append(m.userId).append("&mtype=").append(m.mtype);
                break;
            }
            case 6: {
                Store.Comment c = s.comment(r.lng("comment"));
                if (c == null) throw fail("评论已删除");
                Store.Media m = s.requireVisibleMedia(c.mediaId, r.uid());
                url.append("openType=6&mediaId=").append(m.id).append("&mediaUserId=").append(m.userId).append("&userId=")
                        .append(c.userId).append("&commentId=").append(c.id).append("&pid=").append(c.pid);
                break;
            }
            case 17:
                url.append("openType=17&family=").append(r.lng("family") != 0 ? r.lng("family") : r.lng("activity_id"))
                        .append("&initiate=").append(r.lng("initiate") != 0 ? r.lng("initiate") : r.uid());
                break;
            case 19:
                url.append("openType=19&id=").append(r.lng("activity_id"));
                break;
            default:
                url.append("openType=").append(type).append("&invite=").append(r.lng("invite") != 0 ? r.lng("invite") : r.uid());
        }
        return url.toString();
    }

    /** search/post: 0 all kinds, 1 text and image posts, 2 video posts, 3 users, 4 pets, 5 circles. */
    private static Object search(Store s, Req r) {
        String key = r.str("key");
        int type = r.num("type");
        long viewer = r.uid();
        if (!key.isEmpty() && r.str("next_token").isEmpty() && r.num("circle_next_page") <= 1) {
            s.searchCounts.merge(key, 1, Integer::sum);
        }
        List<Object> medias = new ArrayList<>();
        List<Object> users = new ArrayList<>();
        List<Object> pets = new ArrayList<>();
        List<Object> circles = new ArrayList<>();
        String next = "";
        if (key.isEmpty()) {
            return obj("medias", medias, "circles", circles, "pets", pets, "users", users, "next_token", "");
        }
        if (type <= 2) {
            List<Store.Media> found = new ArrayList<>();
            for (Store.Media m : s.medias.values()) {
                if (!s.canSee(m, viewer) || (m.viewType != 1 && m.userId != viewer)) continue;
                if (type == 1 && m.mtype == 3 || type == 2 && m.mtype != 3) continue;
                Store.User author = s.users.get(m.userId);
                if (Store.containsIgnoreCase(m.content, key) || Store.containsIgnoreCase(m.area, key)
                        || Store.containsIgnoreCase(author.nickname, key)) {
                    found.add(0, m);
                }
            }
            Store.Page<Store.Media> page = Store.page(found, r.str("next_token"), UserHandlers.PAGE);
            for (Store.Media m : page.items) medias.add(Views.mediaRow(s, m, viewer));
            next = page.next;
        }
        if (type == 0 || type == 3) {
            List<Object> found = new ArrayList<>();
            for (Store.User u : s.users.values()) {
                if (!u.cancelled && (Store.containsIgnoreCase(u.nickname, key) || String.valueOf(u.id).equals(key))) {
                    found.add(Views.userCard(s, u, viewer));
                }
            }
            Store.Page<Object> page = Store.page(found, type == 3 ? r.str("next_token") : "", type == 3 ? UserHandlers.PAGE : 3);
            users.addAll(page.items);
            if (type == 3) next = page.next;
        }
        if (type == 0 || type == 4) {
            List<Object> found = new ArrayList<>();
            for (Store.Pet p : s.pets.values()) {
                if (p.deleted || !(Store.containsIgnoreCase(p.name, key) || String.valueOf(p.id).equals(key))) continue;
                found.add(obj("user_id", p.parentId, "pet_id", p.id, "name", p.name, "avatar", p.avatar, "sign", p.sign,
                        "is_subscribe", s.follows(viewer, 2, p.id) ? 1 : 0, "is_own", s.ownerType(p, viewer) != 0 ? 1 : 0,
                        "fans_count", s.fans(2, p.id).size()));
            }
            Store.Page<Object> page = Store.page(found, type == 4 ? r.str("next_token") : "", type == 4 ? UserHandlers.PAGE : 3);
            pets.addAll(page.items);
            if (type == 4) next = page.next;
        }
        if (type == 0 || type == 5) {
            List<Object> found = new ArrayList<>();
            for (Store.Circle c : s.circles.values()) {
                if (!Store.containsIgnoreCase(c.name, key) && !Store.containsIgnoreCase(c.desc, key)) continue;
                int text = 0, image = 0, video = 0;
                for (Store.Media m : s.medias.values()) {
                    if (m.circleId != c.id || m.deleted || m.recycled) continue;
                    if (m.mtype == 3) video++;
                    else if (m.mtype == 2) image++;
                    else text++;
                }
                found.add(obj("circle_id", c.id, "avatar", c.avatar, "circle_name", c.name, "people_count", s.circleMemberCount(c),
                        "count", text + image + video, "image_count", image, "text_count", text, "video_count", video,
                        "is_subscribe", c.members.containsKey(viewer) ? 1 : 0));
            }
            int pageNo = Math.max(1, r.num("circle_next_page"));
            int size = type == 5 ? 10 : 3;
            Store.Page<Object> page = Store.page(found, type == 5 ? String.valueOf((pageNo - 1) * size) : "", size);
            circles.addAll(page.items);
        }
        return obj("medias", medias, "circles", circles, "pets", pets, "users", users, "next_token", next);
    }
}
