package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import d.n.d.i.c_2;

/**
 * The comment-level counterpart of CollectApi, keyed by the comment id and the comment's author
 * id.
 */
public final class CollectCommentApi extends RequestServer implements c_2 {

    private long comment_id;
    private long comment_user_id;

    /**
     * Returns a fixed path string.
     */
    @Override
    public String f() {
        return "comment/collect";
    }

    public CollectCommentApi setComment_id(long comment_id) {
        this.comment_id = comment_id;
        return this;
    }

    public CollectCommentApi setComment_user_id(long comment_user_id) {
        this.comment_user_id = comment_user_id;
        return this;
    }
}
