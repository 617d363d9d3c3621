/*
 * Requests one comment at comment/get, keyed by comment id, with a user id and a get_flag string;
 * Bean wraps the single CommentBean as row.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.CommentBean;
import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 评论详情
 */
public final class MediaCommentDetailApi extends RequestServer implements IRequestApi {
    @Override
    public String getApi() {
        return "comment/get";
    }

    /**
     * get_flag is sent as a String; this class puts no limit on its value.
     */
    private String get_flag;
    private long user_id;

    public MediaCommentDetailApi setUserId(long user_id) {
        this.user_id = user_id;
        return this;
    }

    public MediaCommentDetailApi setGetFlag(String get_flag) {
        this.get_flag = get_flag;
        return this;
    }
    private long comment_id;

    public MediaCommentDetailApi setCommentId(long comment_id) {
        this.comment_id = comment_id;
        return this;
    }

    public static class Bean {

        /**
         * A single comment, not a list, unlike MediaCommentApi.Bean.
         */
        private CommentBean row;

        public CommentBean getRow() {
            return row;
        }

        public void setRow(CommentBean row) {
            this.row = row;
        }
    }


}
