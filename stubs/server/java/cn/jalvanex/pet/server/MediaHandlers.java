/*
 * Stand-in for the app's backend server: posts — publishing (files first go to the OSS bucket on
 * this server through file/getSts), the home feeds (recommend / follow / nearby), the publish page,
 * post detail with views and history, likes, collecting, visibility, deleting, and share links.
 */
package cn.jalvanex.pet.server;

import cn.jalvanex.pet.server.PetServer.ApiException;
import cn.jalvanex.pet.server.PetServer.Req;
import cn.jalvanex.pet.server.PetServer.Route;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static cn.jalvanex.pet.server.PetServer.fail;
import static cn.jalvanex.pet.server.Views.obj;

final class MediaHandlers {

    private MediaHandlers() {
    }

    static void register(Map<String, Route> routes, Store s) {
        routes.put("ignore/homeMediaList", new Route(false, r -> homeFeed(s, r)));
        routes.put("media/page", new Route(true, r -> {
            List<Object> circles = new ArrayList<>();
            for (Store.Circle c : s.circles.values()) {
                if (c.members.containsKey(r.uid())) circles.add(obj("avatar", c.avatar, "circle_id", c.id, "circle_name", c.name));
            }
            List<Object> pets = new ArrayList<>();
            for (Store.Pet p : s.petsOf(r.uid())) pets.add(obj("avatar", p.avatar, "name", p.name, "pet_id", p.id));
            return obj("circles", circles, "pets", pets, "upload_compress_quality", 80, "upload_compress_size", 500,
                    "upload_image_size", 20, "upload_video_size", 500, "video_compress", 1);
        }));
        routes.put("media/post", new Route(true, r -> publish(s, r)));
        routes.put("media/get", new Route(true, r -> {
            Store.Media m = s.requireVisibleMedia(r.lng("media_id"), r.uid());
            if (r.num("view") == 1) m.viewCount++;
            Store.Circle c = m.circleId == 0 ? null : s.circle(m.circleId);
            Map<String, Object> circle = c == null
                    ? obj("circle_id", 0, "avatar", "", "circle_name", "", "is_can_del", 0, "user_type", 0)
                    : obj("circle_id", c.id, "avatar", c.avatar, "circle_name", c.name,
                    "is_can_del", s.isCircleManager(c, r.uid()) ? 1 : 0, "user_type", Math.max(0, s.circleUserType(c, r.uid())));
            List<Object> pets = new ArrayList<>();
            for (long id : m.petIds) if (s.pet(id) != null) pets.add(Views.petBean(s.pet(id)));
            return obj("media", Views.mediaRow(s, m, r.uid()), "circle", circle, "pet", pets,
                    "upload_comment_video_size", 100, "upload_comment_image_size", 20, "upload_compress_size", 500,
                    "upload_compress_quality", 80, "video_compress", 1);
        }));
        routes.put("media/addHistory", new Route(true, r -> {
            Store.Media m = s.requireVisibleMedia(r.lng("media_id"), r.uid());
            r.user.history.remove(m.id);
            r.user.history.put(m.id, Store.now());
            return null;
        }));
        routes.put("media/support", new Route(true, r -> {
            Store.Media m = s.requireVisibleMedia(r.lng("media_id"), r.uid());
            if (m.supporters.remove(r.uid()) == null) {
                m.supporters.put(r.uid(), Store.now());
                if (m.userId != r.uid()) s.notify(m.userId, "support", 1, r.uid()).mediaId = m.id;
            }
            return null;
        }));
        routes.put("media/collect", new Route(true, r -> {
            Store.Media m = s.requireVisibleMedia(r.lng("media_id"), r.uid());
            if (m.collectors.remove(r.uid()) == null) m.collectors.put(r.uid(), Store.now());
            return null;
        }));
        routes.put("media/secret", new Route(true, r -> {
            Store.Media m = ownMedia(s, r);
            int viewType = r.num("view_type");
            if (viewType < 0 || viewType > 2) throw fail("可见范围不正确");
            m.viewType = viewType;
            return null;
        }));
        routes.put("media/delete", new Route(true, r -> {
            ownMedia(s, r).deleted = true;
            return null;
        }));
        routes.put("file/getSts", new Route(true, r -> {
            String endpoint = s.host.substring(0, s.host.length() - 1);
            return obj("accessKeyId", "STS.local", "accessKeySecret", "local-secret",
                    "securityToken", UUID.randomUUID().toString().replace("-", ""), "endpoint", endpoint,
                    "bucket", PetServer.BUCKET, "expire_time", String.valueOf(Store.now() + 3600),
                    "type", String.valueOf(r.num("type")));
        }));
        routes.put("update/image", new Route(true, r -> {
            List<String> image = r.fileUrls("image");
            if (image.isEmpty()) throw fail("请选择图片");
            return obj("url", image.get(0));
        }));
    }

    private static Store.Media ownMedia(Store s, Req r) {
        Store.Media m = s.media(r.lng("media_id"));
        if (m == null) throw fail("内容已删除");
        if (m.userId != r.uid()) throw fail("只能操作自己发布的内容");
        return m;
    }

    /** media/post: answers {media_id, row}; code 11098 when the same upload was already published. */
    private static Object publish(Store s, Req r) {
        List<String> urls = new ArrayList<>();
        for (String key : r.str("file").split(",")) {
            if (!key.trim().isEmpty()) urls.add(s.fileUrl(key.trim()));
        }
        int mtype = r.num("mtype");
        if (!urls.isEmpty()) mtype = Store.isVideo(urls.get(0)) ? 3 : 2;
        else mtype = 1;
        String content = r.str("content");
        if (mtype == 1 && content.isEmpty()) throw fail("请输入内容");
        if (!urls.isEmpty()) {
            for (Store.Media m : s.medias.values()) {
                if (!m.deleted && m.userId == r.uid() && m.fileParam.equals(r.str("file"))) {
                    throw new ApiException(11098, "该内容已发布");
                }
            }
        }
        long circleId = r.lng("circle_id");
        if (circleId != 0) {
            Store.Circle c = s.requireCircle(circleId);
            if (!c.members.containsKey(r.uid())) throw fail("请先加入圈子");
            if (s.activeBan(c, r.uid()) != null) throw fail("你已被禁言，暂时不能在该圈子发布");
        }
        List<Long> petIds = Store.idList(r.str("pet_id"));
        for (long petId : petIds) {
            Store.Pet p = s.requirePet(petId);
            if (s.ownerType(p, r.uid()) == 0) throw fail("只能选择自己的宠物");
        }
        int viewType = r.has("view_type") ? r.num("view_type") : 1;
        Store.Media m = new Store.Media();
        m.id = s.newId();
        m.userId = r.uid();
        m.mtype = mtype;
        m.content = content;
        m.keys.addAll(urls);
        m.fileParam = r.str("file");
        m.duration = (int) r.lng("duration");
        m.area = r.str("area");
        m.geopoint = r.str("geopoint");
        m.viewType = viewType < 0 || viewType > 2 ? 1 : viewType;
        m.circleId = circleId;
        m.petIds.addAll(petIds);
        m.createTime = Store.now();
        s.medias.put(m.id, m);
        return obj("media_id", m.id, "row", Views.mediaRow(s, m, r.uid()));
    }

    /** ignore/homeMediaList: 0 recommend (with a header of users to follow), 1 follow, 2 newest, 3 nearby. */
    private static Object homeFeed(Store s, Req r) {
        int type = r.num("home_type");
        long viewer = r.uid();
        double[] here = point(r.str("geopoint"));
        List<Store.Media> list = new ArrayList<>();
        for (Store.Media m : s.medias.values()) {
            if (!s.canSee(m, viewer)) continue;
            if (type == 1) {
                boolean followed = s.follows(viewer, 1, m.userId) || m.userId == viewer;
                for (long petId : m.petIds) followed |= s.follows(viewer, 2, petId);
                if (!followed || viewer == 0) continue;
            } else {
                if (m.viewType != 1) continue;
                if (type == 3 && m.area.isEmpty() && m.geopoint.isEmpty()) continue;
            }
            list.add(0, m);
        }
        if (type == 3 && here != null) {
            list.sort((a, b) -> Double.compare(distance(here, point(a.geopoint)), distance(here, point(b.geopoint))));
        }
        Store.Page<Store.Media> page = Store.page(list, r.str("next_token"), UserHandlers.PAGE);
        List<Object> rows = new ArrayList<>();
        for (Store.Media m : page.items) rows.add(Views.mediaRow(s, m, viewer));
        List<Object> header = new ArrayList<>();
        if (type == 0 && r.str("next_token").isEmpty()) {
            List<Long> seen = new ArrayList<>();
            List<Store.Media> all = new ArrayList<>(s.medias.values());
            for (int i = all.size() - 1; i >= 0 && header.size() < 10; i--) {
                Store.Media m = all.get(i);
                if (!s.canSee(m, viewer) || m.viewType != 1 || m.userId == viewer || seen.contains(m.userId)
                        || s.follows(viewer, 1, m.userId)) {
                    continue;
                }
                seen.add(m.userId);
                Store.User u = s.users.get(m.userId);
                header.add(obj("to_avatar", u.avatar, "to_id", u.id, "to_nickname", u.nickname, "to_type", 1, "user_id", u.id));
            }
        }
        return obj("next_token", page.next, "list", header, "rows", rows);
    }

    /** "lat,lng" (either order is kept as given) or null. */
    private static double[] point(String geopoint) {
        String[] parts = geopoint == null ? new String[0] : geopoint.split(",");
        if (parts.length != 2) return null;
        try {
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double distance(double[] a, double[] b) {
        if (b == null) return Double.MAX_VALUE;
        double dx = a[0] - b[0], dy = a[1] - b[1];
        return dx * dx + dy * dy;
    }
}
