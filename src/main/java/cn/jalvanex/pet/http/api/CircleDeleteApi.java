/*
 * Describes a delete request to circle/deletePublish. The request is scoped by circle id, target
 * user, a delete type, an all-or-some flag and comment ids, each set through chained setters.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.config.IRequestApi;

public final class CircleDeleteApi extends RequestServer implements  IRequestApi {

    @Override
    public String getApi() {
        return "circle/deletePublish";
    }

    public CircleDeleteApi(){

    }


    /** 家圈ID */
    private long circle_id;
    /** 针对某评论ID */
    private String media_comment_ids;
    /** 是否全部操作 */
    private int   is_all;
    /** 被操作用户ID */
    private long to_user_id;
    /** 删除类型 */
    private int del_type;

    public CircleDeleteApi setCircleId(long circle_id) {
        this.circle_id = circle_id;
        return this;
    }

    /**
     * Several ids travel in this one String. How they are joined is left to the caller, and this
     * setter does no checks.
     */
    public CircleDeleteApi setMediaCommentIds(String media_comment_ids) {
        this.media_comment_ids = media_comment_ids;
        return this;
    }

    /**
     * The flag is an int, not a boolean; left unset, it stays 0.
     */
    public CircleDeleteApi setIsAll(int is_all) {
        this.is_all = is_all;
        return this;
    }

    public CircleDeleteApi setToUserId(long to_user_id) {
        this.to_user_id = to_user_id;
        return this;
    }

    public CircleDeleteApi setDelType(int del_type) {
        this.del_type = del_type;
        return this;
    }
}
