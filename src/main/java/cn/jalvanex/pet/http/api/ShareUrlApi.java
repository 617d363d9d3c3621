/*
 * Requests a share link from ignore/getShareUrl. Callers set get_type and the one or more id
 * fields that go with it, and the response Bean returns the url. Every id is a primitive long, so
 * an unset field stays 0. The class has no way to mark a field as absent or to check that the ids
 * match get_type.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 获取链接
 */
public final class ShareUrlApi extends RequestServer implements IRequestApi {


    /** 活动：活动id */
    private long activity_id;
    /** 圈子id */
    private long circle;
    /** 评论id */
    private long comment;
    /** 家族id */
    private long family;
    /** 1字节 */
    private int get_type;
    /** 入养申请id */
    private long initiate;
    /** 入族申请id */
    private long invite;
    /** 帖子id */
    private long media;
    /** 请交接按顺序："userId"，"petId" */
    private long owner;
    /** 是否: 1是 0否 */
    private long pet;
    /** 用户 */
    private long user;


    @Override
    public String getApi() {
        return "ignore/getShareUrl";
    }

    public ShareUrlApi setActivityId(long activity_id) {
        this.activity_id = activity_id;
        return this;
    }

    public ShareUrlApi setCircle(long circle) {
        this.circle = circle;
        return this;
    }

    public ShareUrlApi setComment(long comment) {
        this.comment = comment;
        return this;
    }

    public ShareUrlApi setFamily(long family) {
        this.family = family;
        return this;
    }

    /**
     * Selects which kind of link is wanted. No value is checked here, so a code that does not
     * match the ids that were set still passes through.
     */
    public ShareUrlApi setGetType(int get_type) {
        this.get_type = get_type;
        return this;
    }

    public ShareUrlApi setInitiate(long initiate) {
        this.initiate = initiate;
        return this;
    }

    public ShareUrlApi setInvite(long invite) {
        this.invite = invite;
        return this;
    }

    public ShareUrlApi setMedia(long media) {
        this.media = media;
        return this;
    }

    /**
     * A single long, so it holds one id even though the field comment names two.
     */
    public ShareUrlApi setOwner(long owner) {
        this.owner = owner;
        return this;
    }

    /**
     * A long, so any value fits; nothing limits it to the 1 or 0 named in its comment.
     */
    public ShareUrlApi setPet(long pet) {
        this.pet = pet;
        return this;
    }

    public ShareUrlApi setUser(long user) {
        this.user = user;
        return this;
    }

    /**
     * Holds only the returned url, which is null if the response has none.
     */
    public static class Bean {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
