/*
 * Requests a page of comments at comment/list: the caller sets a media id, a parent comment id and
 * a paging token, and Bean returns CommentBean rows with the token for the next page.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.CommentBean;
import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 *    desc   : 获取动态评论列表
 */
public final class MediaCommentApi extends RequestServer implements IRequestApi {
    @Override
    public String getApi() {
        return "comment/list";
    }
    /**
     * baseid is a String, unlike media_id and pid, which are long.
     */
    private String baseid;

    public MediaCommentApi setBaseid(String baseid) {
        this.baseid = baseid;
        return this;
    }
    // 动态ID
    private long media_id;

    public MediaCommentApi setMediaId(long media_id) {
        this.media_id = media_id;
        return this;
    }
    //翻页标志
    private String next_token;

    public MediaCommentApi setNextToken(String next_token) {
        this.next_token = next_token;
        return this;
    }
    // 父评论ID
    private long pid;

    /**
     * pid stays 0 when setPid is not called, as a primitive long cannot be null.
     */
    public MediaCommentApi setPid(long pid) {
        this.pid = pid;
        return this;
    }

    public static class Bean {

        private String next_token;
        public String getNextToken() {
            return next_token;
        }

        public void setNextToken(String next_token) {
            this.next_token = next_token;
        }

        private List<CommentBean> rows;

        public List<CommentBean> getRows() {
            return rows;
        }

        public void setRows(List<CommentBean> rows) {
            this.rows = rows;
        }
    }


}
