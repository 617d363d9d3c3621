/*
 * Requests one page of banned users in a circle from circle/darkRoomList, filtered by a ban type,
 * and defines the reply. The request holds the circle id, a page token and the ban type. The reply
 * Bean holds the next token and a flat list of BlackRoomBean entries. In each entry the ban
 * fields, ban_type as an int and ban_type2 as a String, use the same names and types as the ones
 * CircleCloseRoomApi carries.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public final class CircleBlackRoomApi extends RequestServer implements  IRequestApi {

    @Override
    public String getApi() {
        return "circle/darkRoomList";
    }

    public CircleBlackRoomApi(){

    }

    /** 家圈ID */
    private long circle_id;
    /** 下一页口令 */
    private String next_token;
    /** 禁闭类型 */
    private int ban_type;

    public CircleBlackRoomApi setCircleId(long circle_id) {
        this.circle_id = circle_id;
        return this;
    }

    public CircleBlackRoomApi setNextToken(String next_token) {
        this.next_token = next_token;
        return this;
    }

    /**
     * Any int is passed through unchecked. An unset int field is 0, so a request built without
     * this setter carries ban type 0.
     */
    public CircleBlackRoomApi setBanType(int ban_type) {
        this.ban_type = ban_type;
        return this;
    }

    /**
     * Unlike CircleApplyApi.Bean, rows here is a list directly, so there is no nested rows object
     * to unwrap.
     */
    public static class Bean {

        private String next_token;
        private List<BlackRoomBean> rows;

        public String getNextToken() {
            return next_token;
        }

        public void setNextToken(String next_token) {
            this.next_token = next_token;
        }

        public List<BlackRoomBean> getRows() {
            return rows;
        }

        public void setRows(List<BlackRoomBean> rows) {
            this.rows = rows;
        }


        /**
         * One banned user. ban_end_time and create_time are int fields bounded by the int range,
         * while ban_type2 is a String that sits next to the int ban_type.
         */
        public static class BlackRoomBean {

            private int user_type;
            private long user_id;
            private int create_time;
            private String user_nickname;
            private String avatar;
            private int ban_type;
            private String ban_remark;
            private String ban_type2;
            private int ban_end_time;
            private long circle_id;

            public int getUserType() {
                return user_type;
            }

            public void setUserType(int user_type) {
                this.user_type = user_type;
            }

            public String getUserNickname() {
                return user_nickname;
            }

            public void setUserNickname(String user_nickname) {
                this.user_nickname = user_nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getBanType() {
                return ban_type;
            }

            public void setBanType(int ban_type) {
                this.ban_type = ban_type;
            }

            public String getBanRemark() {
                return ban_remark;
            }

            public void setBanRemark(String ban_remark) {
                this.ban_remark = ban_remark;
            }

            /**
             * The getter name mirrors the field ban_type2 as it stands; it reads a separate String
             * field, not ban_type.
             */
            public String getBanType2() {
                return ban_type2;
            }

            public void setBanType2(String ban_type2) {
                this.ban_type2 = ban_type2;
            }

            public int getBanEndTime() {
                return ban_end_time;
            }

            public void setBanEndTime(int ban_end_time) {
                this.ban_end_time = ban_end_time;
            }

            public long getUserId() {
                return user_id;
            }

            public void setUserId(long user_id) {
                this.user_id = user_id;
            }

            public long getCircleId() {
                return circle_id;
            }

            public void setCircleId(long circle_id) {
                this.circle_id = circle_id;
            }

            public int getCreateTime() {
                return create_time;
            }

            public void setCreateTime(int create_time) {
                this.create_time = create_time;
            }
        }
    }

}
