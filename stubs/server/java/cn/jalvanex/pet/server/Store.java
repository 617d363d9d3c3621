/*
 * Stand-in for the app's backend server: the in-memory store behind PetServer — accounts and
 * tokens, SMS codes, users, follows, pets, families, posts, comments, circles, notices and the
 * uploaded files. It starts empty except for reference data (pet types, phone area codes).
 */
package cn.jalvanex.pet.server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Store {

    final String host;
    private long nextId = 1000;

    final Map<String, String> codes = new HashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<Long, Pet> pets = new LinkedHashMap<>();
    final Map<Long, PetApply> petApplies = new LinkedHashMap<>();
    final Map<Long, Family> families = new LinkedHashMap<>();
    final Map<Long, Media> medias = new LinkedHashMap<>();
    final Map<Long, Comment> comments = new LinkedHashMap<>();
    final Map<Long, Circle> circles = new LinkedHashMap<>();
    final List<Notice> notices = new ArrayList<>();
    /** How many of the notices have been handed to the chat (ChatNotices). */
    int noticesChatted;
    final List<Map<String, Object>> feedbacks = new ArrayList<>();
    final List<Map<String, Object>> complaints = new ArrayList<>();
    final Map<String, StoredFile> files = new HashMap<>();
    /** Follows: "follower:type:target", type 1 a user, 2 a pet; the value is the follow time. */
    final Map<String, Integer> follows = new LinkedHashMap<>();
    /** Search terms and how often they were searched, for ignore/getHotSearch. */
    final Map<String, Integer> searchCounts = new HashMap<>();

    int latestVersionCode;
    String latestVersionName = "";
    String latestVersionLink = "";
    boolean latestVersionForce;
    String latestVersionDescription = "";

    Store(String host) {
        this.host = host;
    }

    long newId() {
        return ++nextId;
    }

    static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    // ----------------------------------------------------------------------------- entities

    static final class User {
        long id;
        String mobile = "";
        String mobileArea = "86";
        String password = "";
        String nickname = "";
        String avatar = "";
        String background = "";
        int gender;
        String sign = "";
        String birthday = "";
        String area = "";
        String qqUnionid = "";
        String wxOpenid = "";
        int createTime;
        int loginTime;
        boolean cancelled;
        /** Notification switches, each 1 (on) or 0. */
        int noticeCommentAt = 1, noticeLike = 1, noticeFans = 1, noticeSystem = 1, noticeCircle = 1;
        /** The old user-level "家人" list. */
        final Set<Long> familyMembers = new LinkedHashSet<>();
        /** Viewed posts, newest last: media id to view time. */
        final Map<Long, Integer> history = new LinkedHashMap<>();
        /** Visited circles: circle id to view time. */
        final Map<Long, Integer> circleViews = new LinkedHashMap<>();
    }

    static final class Pet {
        long id;
        long parentId;
        /** Co-raisers (owner_type 2): user id to the time they joined. */
        final Map<Long, Integer> coOwners = new LinkedHashMap<>();
        String name = "";
        String avatar = "";
        int petType;
        String variety = "";
        int gender;
        String birthday = "";
        int age;
        String area = "";
        String sign = "";
        long familyId;
        int createTime;
        boolean deleted;
        final List<Cover> covers = new ArrayList<>();
    }

    static final class Cover {
        int bgtype; // 2 image, 3 video
        String fileKey = "";
        String coverImageKey = "";
        int duration;
        int status = 1;
    }

    static final class PetApply {
        long id;
        long petId;
        long userId;
        int createTime;
        int status; // 0 pending, 1 agreed, 2 refused
    }

    static final class Family {
        long id;
        String name = "";
        String avatar = "";
        long managerId;
        int createTime;
        /** Member users in their sort order. */
        final List<Long> userIds = new ArrayList<>();
        /** Sort position of each user ("u<id>") and pet ("p<id>") row. */
        final Map<String, Integer> sorts = new HashMap<>();
        /** Open invitations: invited user id to the inviter's id. */
        final Map<Long, Long> invites = new HashMap<>();
    }

    static final class Media {
        long id;
        long userId;
        int mtype; // 1 text, 2 images, 3 video
        String content = "";
        final List<String> keys = new ArrayList<>();
        String fileParam = "";
        int duration;
        String area = "";
        String geopoint = "";
        int viewType = 1; // 0 only me, 1 public, 2 friends
        long circleId;
        final List<Long> petIds = new ArrayList<>();
        int createTime;
        boolean deleted;
        /** Removed by a circle manager: kept for the circle's recycle bin until restored. */
        boolean recycled;
        int recycleTime;
        boolean cream;
        int viewCount;
        int shareCount;
        final Map<Long, Integer> supporters = new LinkedHashMap<>();
        final Map<Long, Integer> collectors = new LinkedHashMap<>();
    }

    static final class Comment {
        long id;
        long mediaId;
        long userId;
        long pid;
        long rootId;
        int type; // 1 text, 2 images, 3 video
        String content = "";
        final List<String> files = new ArrayList<>();
        final List<Long> atUserIds = new ArrayList<>();
        final List<Long> atPetIds = new ArrayList<>();
        String randomStr = "";
        int createTime;
        boolean deleted;
        boolean recycled;
        int recycleTime;
        final Map<Long, Integer> supporters = new LinkedHashMap<>();
        final Map<Long, Integer> collectors = new LinkedHashMap<>();
    }

    static final class Circle {
        long id;
        long ownerId;
        String name = "";
        String desc = "";
        String avatar = "";
        int addType; // 0 free to join, 1 needs approval
        int createTime;
        int viewCount;
        /** Members: user id to member. */
        final Map<Long, CircleMember> members = new LinkedHashMap<>();
        final List<CircleApply> applies = new ArrayList<>();
        /** Banned users: user id to ban. */
        final Map<Long, CircleBan> bans = new LinkedHashMap<>();
    }

    static final class CircleMember {
        long userId;
        int userType; // 0 member, 1 manager, 2 owner
        int joinTime;
    }

    static final class CircleApply {
        long userId;
        String remark = "";
        String rejectRemark = "";
        int status; // 0 pending, 1 agreed, 2 refused
        int createTime;
    }

    static final class CircleBan {
        long userId;
        int banType; // 1 three days, 2 seven days, 3 a month, -1 for good
        String reason = "";
        String remark = "";
        int createTime;
        int endTime; // 0 for good
    }

    /** One row of the message lists: kind is commentat, subscribe, support or notice. */
    static final class Notice {
        long id;
        long toUserId;
        String kind;
        int flag;
        long sendUserId;
        long mediaId;
        long commentId;
        long circleId;
        long petId;
        String title = "";
        String content = "";
        int createTime;
    }

    static final class StoredFile {
        byte[] bytes;
        String contentType;
    }

    // ----------------------------------------------------------------------------- files

    /** Stores an object put by the OSS SDK; returns its MD5 for the ETag. */
    String putFile(String key, byte[] bytes, String contentType) {
        StoredFile file = new StoredFile();
        file.bytes = bytes;
        file.contentType = contentType != null ? contentType : guessType(key);
        files.put(key, file);
        return md5(bytes);
    }

    /** Stores a multipart file field and returns the URL it is served at. */
    String saveUpload(String filename, byte[] bytes, String contentType) {
        String ext = "";
        int dot = filename.lastIndexOf('.');
        if (dot >= 0) ext = filename.substring(dot).toLowerCase();
        String key = "upload/" + UUID.randomUUID().toString().replace("-", "") + ext;
        putFile(key, bytes, contentType == null || contentType.equals("application/octet-stream") ? null : contentType);
        return fileUrl(key);
    }

    /** A full URL for an OSS object key (a value that is already a URL is kept). */
    String fileUrl(String key) {
        if (key == null || key.isEmpty()) return "";
        if (key.startsWith("http://") || key.startsWith("https://")) return key;
        if (key.startsWith("/")) key = key.substring(1);
        return host + PetServer.BUCKET + "/" + key;
    }

    static boolean isVideo(String url) {
        String lower = url.toLowerCase();
        return lower.endsWith(".mp4") || lower.endsWith(".mov") || lower.endsWith(".3gp") || lower.endsWith(".avi")
                || lower.endsWith(".mkv") || lower.endsWith(".webm");
    }

    private static String guessType(String key) {
        String lower = key.toLowerCase();
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) return "image/jpeg";
        if (lower.endsWith(".gif")) return "image/gif";
        if (lower.endsWith(".webp")) return "image/webp";
        if (lower.endsWith(".mp4")) return "video/mp4";
        if (lower.endsWith(".mov")) return "video/quicktime";
        return "application/octet-stream";
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02X", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String md5(String text) {
        return md5(text.getBytes(StandardCharsets.UTF_8));
    }

    // ----------------------------------------------------------------------------- users

    User userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        Long id = tokens.get(token);
        User user = id == null ? null : users.get(id);
        return user == null || user.cancelled ? null : user;
    }

    User userByMobile(String mobile) {
        for (User user : users.values()) {
            if (!user.cancelled && user.mobile.equals(mobile)) return user;
        }
        return null;
    }

    /** A live user, or null for an unknown or cancelled id. */
    User user(long id) {
        User user = users.get(id);
        return user == null || user.cancelled ? null : user;
    }

    User requireUser(long id) {
        User user = user(id);
        if (user == null) throw PetServer.fail("用户不存在");
        return user;
    }

    String issueToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.id);
        user.loginTime = now();
        return token;
    }

    User createUser(String mobile) {
        User user = new User();
        user.id = newId();
        user.mobile = mobile;
        user.nickname = "宠友" + (mobile.length() >= 4 ? mobile.substring(mobile.length() - 4) : String.valueOf(user.id));
        user.createTime = now();
        users.put(user.id, user);
        return user;
    }

    // ----------------------------------------------------------------------------- follows

    boolean follows(long follower, int toType, long toId) {
        return follows.containsKey(follower + ":" + toType + ":" + toId);
    }

    /** The viewer's relation to a user: 0 none, 1 following, 2 following each other. */
    int relation(long viewer, long userId) {
        if (viewer == 0 || viewer == userId || !follows(viewer, 1, userId)) return 0;
        return follows(userId, 1, viewer) ? 2 : 1;
    }

    boolean friends(long a, long b) {
        return follows(a, 1, b) && follows(b, 1, a);
    }

    /** Ids followed by a user, of one type, newest first. */
    List<Long> followed(long follower, int toType) {
        List<Long> ids = new ArrayList<>();
        String prefix = follower + ":" + toType + ":";
        for (String key : follows.keySet()) {
            if (key.startsWith(prefix)) ids.add(0, Long.parseLong(key.substring(prefix.length())));
        }
        return ids;
    }

    /** The users who follow a user (type 1) or a pet (type 2), newest first. */
    List<Long> fans(int toType, long toId) {
        List<Long> ids = new ArrayList<>();
        String suffix = ":" + toType + ":" + toId;
        for (String key : follows.keySet()) {
            if (key.endsWith(suffix)) {
                long follower = Long.parseLong(key.substring(0, key.indexOf(':')));
                if (user(follower) != null) ids.add(0, follower);
            }
        }
        return ids;
    }

    int followTime(long follower, int toType, long toId) {
        Integer time = follows.get(follower + ":" + toType + ":" + toId);
        return time == null ? 0 : time;
    }

    // ----------------------------------------------------------------------------- pets

    Pet pet(long id) {
        Pet pet = pets.get(id);
        return pet == null || pet.deleted ? null : pet;
    }

    Pet requirePet(long id) {
        Pet pet = pet(id);
        if (pet == null) throw PetServer.fail("宠物档案不存在");
        return pet;
    }

    /** The user's part in a pet: 1 parent, 2 co-raiser, 0 none. */
    int ownerType(Pet pet, long userId) {
        if (pet.parentId == userId) return 1;
        return pet.coOwners.containsKey(userId) ? 2 : 0;
    }

    List<Long> owners(Pet pet) {
        List<Long> ids = new ArrayList<>();
        ids.add(pet.parentId);
        for (long id : pet.coOwners.keySet()) if (user(id) != null) ids.add(id);
        return ids;
    }

    /** Pets a user keeps (as parent or co-raiser), oldest first. */
    List<Pet> petsOf(long userId) {
        List<Pet> list = new ArrayList<>();
        for (Pet pet : pets.values()) {
            if (!pet.deleted && ownerType(pet, userId) != 0) list.add(pet);
        }
        return list;
    }

    // ----------------------------------------------------------------------------- posts

    Media media(long id) {
        Media media = medias.get(id);
        return media == null || media.deleted ? null : media;
    }

    /** Whether the viewer may see the post: not removed, author alive, and its view type allows. */
    boolean canSee(Media media, long viewer) {
        if (media.deleted || media.recycled || user(media.userId) == null) return false;
        if (media.userId == viewer || media.viewType == 1) return true;
        return media.viewType == 2 && friends(media.userId, viewer);
    }

    Media requireVisibleMedia(long id, long viewer) {
        Media media = medias.get(id);
        if (media == null || media.deleted || media.recycled || user(media.userId) == null) {
            throw PetServer.fail("内容已删除");
        }
        if (!canSee(media, viewer)) throw PetServer.fail(media.viewType == 0 ? "该内容仅作者自己可见" : "该内容仅作者的好友可见");
        return media;
    }

    /** Likes received on a user's posts and comments. */
    int supportsReceived(long userId) {
        int count = 0;
        for (Media media : medias.values()) if (media.userId == userId && !media.deleted) count += media.supporters.size();
        for (Comment comment : comments.values()) if (comment.userId == userId && !comment.deleted) count += comment.supporters.size();
        return count;
    }

    /** Likes on the posts that show a pet. */
    int supportsOfPet(long petId) {
        int count = 0;
        for (Media media : medias.values()) {
            if (!media.deleted && !media.recycled && media.petIds.contains(petId)) count += media.supporters.size();
        }
        return count;
    }

    // ----------------------------------------------------------------------------- comments

    Comment comment(long id) {
        Comment comment = comments.get(id);
        return comment == null || comment.deleted ? null : comment;
    }

    /** A comment shows while it, its thread's first comment and its post are all there. */
    boolean commentShown(Comment comment) {
        if (comment.deleted || comment.recycled || user(comment.userId) == null) return false;
        Media media = medias.get(comment.mediaId);
        if (media == null || media.deleted || media.recycled) return false;
        if (comment.rootId != 0 && comment.rootId != comment.id) {
            Comment root = comments.get(comment.rootId);
            return root != null && !root.deleted && !root.recycled;
        }
        return true;
    }

    /** Shown comments of a post (all levels). */
    int commentCount(Media media) {
        int count = 0;
        for (Comment comment : comments.values()) if (comment.mediaId == media.id && commentShown(comment)) count++;
        return count;
    }

    List<Comment> replies(Comment root) {
        List<Comment> list = new ArrayList<>();
        for (Comment comment : comments.values()) {
            if (comment.rootId == root.id && comment.id != root.id && commentShown(comment)) list.add(comment);
        }
        return list;
    }

    // ----------------------------------------------------------------------------- circles

    Circle circle(long id) {
        return circles.get(id);
    }

    Circle requireCircle(long id) {
        Circle circle = circles.get(id);
        if (circle == null) throw PetServer.fail("圈子不存在");
        return circle;
    }

    /** The user's place in a circle: 2 owner, 1 manager, 0 member, -1 not a member. */
    int circleUserType(Circle circle, long userId) {
        CircleMember member = circle.members.get(userId);
        return member == null ? -1 : member.userType;
    }

    boolean isCircleManager(Circle circle, long userId) {
        return circleUserType(circle, userId) >= 1;
    }

    /** A ban still in force, or null. */
    CircleBan activeBan(Circle circle, long userId) {
        CircleBan ban = circle.bans.get(userId);
        if (ban == null) return null;
        if (ban.endTime != 0 && ban.endTime <= now()) {
            circle.bans.remove(userId);
            return null;
        }
        return ban;
    }

    int circleMediaCount(Circle circle) {
        int count = 0;
        for (Media media : medias.values()) {
            if (media.circleId == circle.id && !media.deleted && !media.recycled && user(media.userId) != null) count++;
        }
        return count;
    }

    int circleMemberCount(Circle circle) {
        int count = 0;
        for (long id : circle.members.keySet()) if (user(id) != null) count++;
        return count;
    }

    // ----------------------------------------------------------------------------- notices

    Notice notify(long toUserId, String kind, int flag, long sendUserId) {
        Notice notice = new Notice();
        notice.id = newId();
        notice.toUserId = toUserId;
        notice.kind = kind;
        notice.flag = flag;
        notice.sendUserId = sendUserId;
        notice.createTime = now();
        notices.add(notice);
        return notice;
    }

    /** A system notice with a text. */
    Notice notifyText(long toUserId, String title, String content) {
        Notice notice = notify(toUserId, "notice", 1, 0);
        notice.title = title;
        notice.content = content;
        return notice;
    }

    // ----------------------------------------------------------------------------- helpers

    static List<Long> idList(String commaList) {
        List<Long> ids = new ArrayList<>();
        if (commaList == null) return ids;
        for (String part : commaList.split(",")) {
            part = part.trim();
            if (part.isEmpty()) continue;
            try {
                long id = Long.parseLong(part);
                if (id != 0 && !ids.contains(id)) ids.add(id);
            } catch (NumberFormatException ignored) {
                // not an id
            }
        }
        return ids;
    }

    /** Keeps the items of one page: the cursor is the offset as text, "" once the list ends. */
    static <T> Page<T> page(List<T> all, String cursor, int size) {
        int from = 0;
        try {
            if (cursor != null && !cursor.isEmpty()) from = Math.max(0, Integer.parseInt(cursor.trim()));
        } catch (NumberFormatException ignored) {
            from = 0;
        }
        int to = Math.min(all.size(), from + size);
        Page<T> page = new Page<>();
        page.items = from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, to));
        page.next = to < all.size() ? String.valueOf(to) : "";
        return page;
    }

    static final class Page<T> {
        List<T> items;
        String next;
    }

    static boolean containsIgnoreCase(String text, String key) {
        return text != null && text.toLowerCase().contains(key.toLowerCase());
    }
}
