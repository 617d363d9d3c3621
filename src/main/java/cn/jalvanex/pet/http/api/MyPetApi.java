/*
 * Fetches one page from pet/myPetList and models the reply. The request carries only next_token,
 * which is fed from the previous reply's Bean to move forward one page.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.MyPetInfoBean;
import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public final class MyPetApi extends RequestServer implements IRequestApi {


    /**
     * next_token
     * string
     * 下一次请求token[第一次传空]
     **/
    private String next_token;


    @Override
    public String getApi() {
        return "pet/myPetList";
    }


    public MyPetApi setNextToken(String next_token) {
        this.next_token = next_token;
        return this;
    }


    /**
     * Declared final, so this reply shape cannot be subclassed; rows keeps the MyPetInfoBean list
     * reference as set and may be null.
     */
    public final static class Bean {

        /**
         * next_token
         * string
         * 下一次请求token[第一次传空]
         * rows
         * array
         * 数据列表
         */

        private String next_token;
        private List<MyPetInfoBean> rows;

        public String getNextToken() {
            return next_token;
        }

        public void setNextToken(String next_token) {
            this.next_token = next_token;
        }

        public List<MyPetInfoBean> getRows() {
            return rows;
        }

        public void setRows(List<MyPetInfoBean> rows) {
            this.rows = rows;
        }


    }
}
