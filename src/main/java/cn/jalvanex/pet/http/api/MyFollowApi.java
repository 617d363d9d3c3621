/*
 * Requests one page of a subscription list from subscribe/mySubscribeList and models the reply.
 * Callers set the filters through chained setters. The next_token from one reply's Bean is passed
 * back through setNextToken to fetch the following page. The reply holds that token plus a list of
 * RowsBean, each a flat record of one entry.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public final class MyFollowApi extends RequestServer implements IRequestApi {

    /**
     * next_token	string	下一页请求 token [传第一页 不传]
     **/
    private String next_token;

    /**
     * subscribe_type	订阅类型 【0 全部  1 只看宠物】 必传
     **/
    private int subscribe_type;

    /**
     * search_name	string	搜索关键字【昵称 or 圈子名】模糊搜索 【不传】
     **/
    private String search_name;


    /**
     * pet_id	搜索宠物id 【不传 或者 0 代表 全部】
     **/
    private long pet_id;

    /**
     * to_user_id	用户id
     **/
    private long to_user_id;


    @Override
    public String getApi() {
        return "subscribe/mySubscribeList";
    }


    /**
     * Takes an int while the field comment lists only 0 and 1; any other value is stored without a
     * check.
     */
    public MyFollowApi setSubscribeType(int subscribe_type) {
        this.subscribe_type = subscribe_type;
        return this;
    }

    public MyFollowApi setSearchName(String search_name) {
        this.search_name = search_name;
        return this;
    }

    /**
     * Leaving it unset keeps 0, since the field is a primitive long and has no null state.
     */
    public MyFollowApi setToUserId(long to_user_id) {
        this.to_user_id = to_user_id;
        return this;
    }

    /**
     * Leave it unset on the first page, then pass the previous Bean's getNextToken(): for pages A
     * then B, B's request carries the token from A's reply.
     */
    public MyFollowApi setNextToken(String next_token) {
        this.next_token = next_token;
        return this;
    }

    public MyFollowApi setPetId(long pet_id) {
        this.pet_id = pet_id;
        return this;
    }

    /**
     * One reply page: the token for the next call and this page's rows; rows is null if nothing
     * filled it, and the list is stored without copying.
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
         * Flat record of one list entry; the values are primitives or strings, so unset numbers
         * read as 0 and unset strings as null.
         */
        public static class RowsBean {
            /**
             * to_pet_user_id	宠物添加人user_id
             * sub_type	(1 用户 2 圈子)
             */

            private long user_id;
            /**
             * An int with no unit fixed by this class.
             */
            private int create_time;
            /**
             * to_id and to_type come as a pair, but nothing here checks one against the other.
             */
            private long to_id;
            private int to_type;
            private String to_avatar;
            private String to_nickname;
            private long to_pet_user_id;
            private int sub_type;
            private String sign;
            private int fans_count;
            /**
             * is_subscribe and fans_count are independent fields; changing one through its setter
             * leaves the other untouched.
             */
            private int is_subscribe;

            public long getUserId() {
                return user_id;
            }

            public void setUserId(long user_id) {
                this.user_id = user_id;
            }

            public int getCreateTime() {
                return create_time;
            }

            public void setCreateTime(int create_time) {
                this.create_time = create_time;
            }

            public long getToId() {
                return to_id;
            }

            public void setToId(long to_id) {
                this.to_id = to_id;
            }

            public int getToType() {
                return to_type;
            }

            public void setToType(int to_type) {
                this.to_type = to_type;
            }

            public String getToAvatar() {
                return to_avatar;
            }

            public void setToAvatar(String to_avatar) {
                this.to_avatar = to_avatar;
            }

            public String getToNickname() {
                return to_nickname;
            }

            public void setToNickname(String to_nickname) {
                this.to_nickname = to_nickname;
            }

            public long getToPetUserId() {
                return to_pet_user_id;
            }

            public void setToPetUserId(long to_pet_user_id) {
                this.to_pet_user_id = to_pet_user_id;
            }

            public int getSubType() {
                return sub_type;
            }

            public void setSubType(int sub_type) {
                this.sub_type = sub_type;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }

            public int getFansCount() {
                return fans_count;
            }

            public void setFansCount(int fans_count) {
                this.fans_count = fans_count;
            }

            public int getIsSubscribe() {
                return is_subscribe;
            }

            public void setIsSubscribe(int is_subscribe) {
                this.is_subscribe = is_subscribe;
            }
        }
    }


}
