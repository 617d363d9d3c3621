/*
 * Request to the comment/support path that toggles a like on a comment, carrying the comment's id
 * and its author's id through chained setters.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 评论点赞/取消点赞
 */
public final class CommentZanApi extends RequestServer implements IRequestApi {

    @Override
    public String getApi() {
        return "comment/support";
    }

    private long comment_id;

    public CommentZanApi setCommentId(long comment_id) {
        this.comment_id = comment_id;
        return this;
    }

    private long comment_user_id;

    public CommentZanApi setCommentUserId(long comment_user_id) {
        this.comment_user_id = comment_user_id;
        return this;
    }
}
