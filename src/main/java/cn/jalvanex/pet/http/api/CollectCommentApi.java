/*
 * Request for "comment/collect", the comment counterpart of the media collect request. It carries
 * a comment_id and a comment_user_id, each set by a chainable setter and 0 when left unset.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.config.IRequestApi;

public final class CollectCommentApi extends RequestServer implements IRequestApi {

    private long comment_id;
    private long comment_user_id;

    @Override
    public String getApi() {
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
