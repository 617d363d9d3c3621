/*
 * Requests one page from circle/joinManageCircle, filtered by an int query type and a page token.
 * The reply holds a next token plus rows typed as CircleInfoApi.Bean.MemberListBean.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public final class CircleManagerApi extends RequestServer implements  IRequestApi {

    @Override
    public String getApi() {
        return "circle/joinManageCircle";
    }

    public CircleManagerApi(){

    }


    /** 下一页口令 */
    private String next_token;
    /** 查询类型 */
    private int query_type;

    public CircleManagerApi setNextToken(String next_token) {
        this.next_token = next_token;
        return this;
    }

    public CircleManagerApi setQueryType(int query_type) {
        this.query_type = query_type;
        return this;
    }

    public static final class Bean {

        private String next_token;

        /**
         * Reuses the member row type from CircleInfoApi, so each row's avatar is read through
         * getAvatar2, and any change to that class alters these rows too.
         */
        private List<CircleInfoApi.Bean.MemberListBean> rows;

        public String getNextToken() {
            return next_token;
        }

        public void setNextToken(String next_token) {
            this.next_token = next_token;
        }

        public List<CircleInfoApi.Bean.MemberListBean> getRows() {
            return rows;
        }

        public void setRows(List<CircleInfoApi.Bean.MemberListBean> rows) {
            this.rows = rows;
        }

    }
}
