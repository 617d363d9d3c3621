/*
 * Serves several family endpoints with one request type: the path is passed to the constructor or
 * to setApi at run time rather than fixed in getApi, and the chained setters fill the filter and
 * paging fields. The nested Bean holds a page of user rows together with the next_token that a
 * following request hands back through setNextToken.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

import java.util.List;

public final class FamilyApi extends RequestServer implements IRequestApi {


    /**
     * The path field is marked with HttpIgnore, so it is excluded from the sent fields while still
     * serving as the path.
     */
    @HttpIgnore
    private String api;

    /**
     * Returns whatever path was last given; it is null only if null was passed, since the sole
     * constructor requires a value.
     */
    @Override
    public String getApi() {
        return api;
    }

    /**
     * Returns void instead of this, unlike the other setters, so it cannot be chained.
     */
    public void setApi(String api) {
        this.api = api;
    }

    public FamilyApi(String api) {
        this.api = api;
    }

    /**
     * Carries the token from a previous Bean.getNextToken to request the following page.
     */
    private String next_token;

    public FamilyApi setNextToken(String next_token) {
        this.next_token = next_token;
        return this;
    }

    /**
     * Stays 0 unless setDel is called, as a primitive int cannot be null; list_type below behaves
     * the same.
     */
    private int del;

    public FamilyApi setDel(int del) {
        this.del = del;
        return this;
    }

    private String keyword;

    public FamilyApi setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    private int list_type;

    public FamilyApi setListType(int list_type) {
        this.list_type = list_type;
        return this;
    }

    private String to_user_ids;

    public FamilyApi setToUserIds(String to_user_ids) {
        this.to_user_ids = to_user_ids;
        return this;
    }

    /**
     * Response payload: its field names follow the server's snake-case keys, while the getters use
     * camel case.
     */
    public static class Bean {

        private String next_token;
        private List<RowsBean> rows;

        public String getNextToken() {
            return next_token;
        }

        public void setNextToken(String next_token) {
            this.next_token = next_token;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One user entry in the page, with its counters such as fans_count held as int.
         */
        public static class RowsBean {

            /**
             * user_id is a long, so ids beyond the int range are kept.
             */
            private long user_id;
            private String nickname;
            private String avatar;
            private String sign;
            private int center;
            private int fans_count;


            public long getUserId() {
                return user_id;
            }

            public void setUserId(long user_id) {
                this.user_id = user_id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public int getCenter() {
                return center;
            }

            public void setCenter(int center) {
                this.center = center;
            }

            public int getFansCount() {
                return fans_count;
            }

            public void setFansCount(int fans_count) {
                this.fans_count = fans_count;
            }
        }
    }

}
