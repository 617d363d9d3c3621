/*
 * Requests one page of circle/viewCircleLog using only a page token, with no circle id. The reply
 * maps to a Bean holding the next token and a list of CircleDesBean rows, the same row type that
 * CircleMemberApi.Bean uses.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.CircleDesBean;
import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public final class CircleHistoryApi extends RequestServer implements  IRequestApi {

    @Override
    public String getApi() {
        return "circle/viewCircleLog";
    }

    public CircleHistoryApi(){

    }

    /** 下一页口令 */
    private String next_token;

    public CircleHistoryApi setNextToken(String next_token) {
        this.next_token = next_token;
        return this;
    }


    /**
     * The class is final, so it cannot be extended. Its next_token can be fed to a later
     * setNextToken call.
     */
    public static final class Bean {

        private String next_token;
        private List<CircleDesBean> rows;

        public String getNextToken() {
            return next_token;
        }

        public void setNextToken(String next_token) {
            this.next_token = next_token;
        }

        public List<CircleDesBean> getRows() {
            return rows;
        }

        public void setRows(List<CircleDesBean> rows) {
            this.rows = rows;
        }

    }
}
