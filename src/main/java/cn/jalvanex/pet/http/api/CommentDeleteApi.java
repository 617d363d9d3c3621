/*
 * Request for "comment/delete" naming the comment and its author by id. Both setters return the
 * same object, so the two values can be set in one chained expression; either one left unset stays
 * 0.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.config.IRequestApi;

/**
 * 删除评论
 */
public final class CommentDeleteApi extends RequestServer implements IRequestApi {


    private long comment_id;// 评论id
    private long comment_user_id;// 评论用户id


    @Override
    public String getApi() {
        return "comment/delete";
    }

    public CommentDeleteApi setComment_id(long comment_id) {
        this.comment_id = comment_id;
        return this;
    }

    public CommentDeleteApi setComment_user_id(long comment_user_id) {
        this.comment_user_id = comment_user_id;
        return this;
    }
}
