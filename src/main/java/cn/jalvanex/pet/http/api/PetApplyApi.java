/*
 * Requests one page from pet/petApplyJointlyList and models the reply. The request carries only
 * next_token, which is fed from the previous Bean. The reply gives two lists of the same AgoBean
 * type, valid_rows and expire_rows, plus the token for the next page.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public final class PetApplyApi extends RequestServer implements IRequestApi {


    /**
     * next_token
     * string
     * 下一次请求token [第一次传空
     **/
    private String next_token;


    @Override
    public String getApi() {
        return "pet/petApplyJointlyList";
    }


    public PetApplyApi setNextToken(String next_token) {
        this.next_token = next_token;
        return this;
    }

    /**
     * The two lists are filled independently, so either can be null or empty while the other has
     * entries, and a screen showing both must check each.
     */
    public static class Bean {

        private String next_token;
        /**
         * valid_rows and expire_rows share AgoBean, so one renderer can take items from either
         * list; each list keeps the reference it was given.
         */
        private List<AgoBean> valid_rows;
        private List<AgoBean> expire_rows;

        public String getNextToken() {
            return next_token;
        }

        public void setNextToken(String next_token) {
            this.next_token = next_token;
        }

        public List<AgoBean> getValidRows() {
            return valid_rows;
        }

        public void setValidRows(List<AgoBean> valid_rows) {
            this.valid_rows = valid_rows;
        }

        public List<AgoBean> getExpireRows() {
            return expire_rows;
        }

        public void setExpireRows(List<AgoBean> expire_rows) {
            this.expire_rows = expire_rows;
        }

        /**
         * Flat entry holding two ids, two name strings, two avatar strings and two ints, with one
         * getter and one setter for each.
         */
        public static class AgoBean {

            private long user_id;
            private long pet_id;
            private String name;
            private String nickname;
            private int create_time;
            /**
             * Kept as a raw int with no mapping in this class.
             */
            private int status;
            private String avatar;
            private String pet_avatar;

            public long getUserId() {
                return user_id;
            }

            public void setUserId(long user_id) {
                this.user_id = user_id;
            }

            public long getPetId() {
                return pet_id;
            }

            public void setPetId(long pet_id) {
                this.pet_id = pet_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getCreateTime() {
                return create_time;
            }

            public void setCreateTime(int create_time) {
                this.create_time = create_time;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getPetAvatar() {
                return pet_avatar;
            }

            public void setPetAvatar(String pet_avatar) {
                this.pet_avatar = pet_avatar;
            }
        }
    }
}
