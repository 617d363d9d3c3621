/*
 * Data holder for one media post in a circle: who posted it, its content and media keys, cover and
 * video size, counters, per-viewer status ints and attached pets. Each accessor only reads or
 * writes one field, so values come back exactly as set. The field layout matches
 * CircleRecommendBean.MediaRowBean except that petRows here holds PetBean, so a change to one
 * class is not carried over to the other.
 */
package cn.jalvanex.pet.http.model;

import java.util.List;

public class CircleMediaBean {

    /**
     * media_id, circle_id and media_user_id are long; the other numbers are int and read as 0 when
     * never set.
     */
    private long media_id;
    private int user_type;
    /**
     * mtype, status, view_type and show are plain ints; this class gives their values no meaning
     * and checks no range.
     */
    private int mtype;
    private long circle_id;
    private long media_user_id;
    private String media_user_avatar;
    private String media_user_nickname;
    private int status;
    /**
     * The is_ fields are ints rather than booleans, so any value, not only 0 or 1, is stored as
     * given.
     */
    private int is_ban;
    private String area;
    private int share_count;
    private int collect_count;
    private int view_count;
    private int view_type;
    private int is_support;
    private int is_subscribe;
    private int is_collect;
    private int is_cream;
    private int is_own;
    /**
     * create_time is an int, so it holds at most 2,147,483,647.
     */
    private int create_time;
    private int show;
    private String cover_image_key;
    /**
     * Cover width and height both default to 0. Dividing one by the other without a check fails on
     * an unset cover, since 0 / 0 in int arithmetic throws ArithmeticException.
     */
    private int video_cover_width;
    private int video_cover_height;
    private int duration;
    private String content;
    private int support_count;
    private int comment_count;
    /**
     * Unlike every other field, petRows is camelCase, so a mapper matching on field names looks
     * for that exact spelling.
     */
    private List<PetBean> petRows;
    /**
     * media_key holds the media strings in the order given; nothing here limits its size.
     */
    private List<String> media_key;

    public int getVideoCoverHeight() {
        return video_cover_height;
    }

    public int getVideoCoverWidth() {
        return video_cover_width;
    }

    public int getViewCount() {
        return view_count;
    }

    public int getViewType() {
        return view_type;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCircleId(long circle_id) {
        this.circle_id = circle_id;
    }

    public void setCollectCount(int collect_count) {
        this.collect_count = collect_count;
    }

    public void setCommentCount(int comment_count) {
        this.comment_count = comment_count;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCoverImageKey(String cover_image_key) {
        this.cover_image_key = cover_image_key;
    }

    public void setCreateTime(int create_time) {
        this.create_time = create_time;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setIsBan(int is_ban) {
        this.is_ban = is_ban;
    }

    public void setIsCollect(int is_collect) {
        this.is_collect = is_collect;
    }

    public void setIsCream(int is_cream) {
        this.is_cream = is_cream;
    }

    public void setIsOwn(int is_own) {
        this.is_own = is_own;
    }

    public void setIsSubscribe(int is_subscribe) {
        this.is_subscribe = is_subscribe;
    }

    public void setIsSupport(int is_support) {
        this.is_support = is_support;
    }

    public void setMediaId(long media_id) {
        this.media_id = media_id;
    }

    /**
     * Stores the caller's list, not a copy, so later changes to that list show through
     * getMediaKey.
     */
    public void setMediaKey(List<String> media_key) {
        this.media_key = media_key;
    }

    public void setMediaUserAvatar(String media_user_avatar) {
        this.media_user_avatar = media_user_avatar;
    }

    public void setMediaUserId(long media_user_id) {
        this.media_user_id = media_user_id;
    }

    public void setMediaUserNickname(String media_user_nickname) {
        this.media_user_nickname = media_user_nickname;
    }

    public void setMtype(int mtype) {
        this.mtype = mtype;
    }

    /**
     * The same applies to petRows: the reference is kept as passed, including null.
     */
    public void setPetRows(List<PetBean> petRows) {
        this.petRows = petRows;
    }

    public void setShareCount(int share_count) {
        this.share_count = share_count;
    }

    public String getArea() {
        return area;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public long getCircleId() {
        return circle_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCollectCount() {
        return collect_count;
    }

    public void setSupportCount(int support_count) {
        this.support_count = support_count;
    }

    public int getCommentCount() {
        return comment_count;
    }

    public void setUserType(int user_type) {
        this.user_type = user_type;
    }

    public String getContent() {
        return content;
    }

    public void setVideoCoverHeight(int video_cover_height) {
        this.video_cover_height = video_cover_height;
    }

    public String getCoverImageKey() {
        return cover_image_key;
    }

    public void setVideoCoverWidth(int video_cover_width) {
        this.video_cover_width = video_cover_width;
    }

    public int getCreateTime() {
        return create_time;
    }

    public void setViewCount(int view_count) {
        this.view_count = view_count;
    }

    public int getDuration() {
        return duration;
    }

    public void setViewType(int view_type) {
        this.view_type = view_type;
    }

    public int getIsBan() {
        return is_ban;
    }

    public int getIsCollect() {
        return is_collect;
    }

    public int getIsCream() {
        return is_cream;
    }

    public int getIsOwn() {
        return is_own;
    }

    public int getIsSubscribe() {
        return is_subscribe;
    }

    public int getIsSupport() {
        return is_support;
    }

    public long getMediaId() {
        return media_id;
    }

    /**
     * Returns the stored list or null; iterating an unset list throws NullPointerException.
     */
    public List<String> getMediaKey() {
        return media_key;
    }

    public String getMediaUserAvatar() {
        return media_user_avatar;
    }

    public long getMediaUserId() {
        return media_user_id;
    }

    public String getMediaUserNickname() {
        return media_user_nickname;
    }

    public int getMtype() {
        return mtype;
    }

    public List<PetBean> getPetRows() {
        return petRows;
    }

    public int getShareCount() {
        return share_count;
    }

    /**
     * show is returned as stored; no visibility logic happens here.
     */
    public int getShow() {
        return show;
    }

    public int getStatus() {
        return status;
    }

    public int getSupportCount() {
        return support_count;
    }

    public int getUserType() {
        return user_type;
    }
}
