/*
 * Requests "comment/atOwnerList" for a media user and pets given as one pet_ids string, along with
 * a next_token string that the reply also returns. The reply Bean carries that next_token and a
 * list of user rows. Each row holds avatar, nickname, gender, an idno string, create time, user id
 * and a selected flag.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.config.IRequestApi;

import java.util.List;

/**
 * 他人@我的评论
 */
public final class CommentOtherOwnApi extends RequestServer implements IRequestApi {

    private long media_user_id;
    private String next_token;
    /**
     * A single String, not a list; no joining or format check happens here.
     */
    private String pet_ids;


    @Override
    public String getApi() {
        return "comment/atOwnerList";
    }

    public CommentOtherOwnApi setMedia_user_id(long media_user_id) {
        this.media_user_id = media_user_id;
        return this;
    }

    public CommentOtherOwnApi setNext_token(String next_token) {
        this.next_token = next_token;
        return this;
    }

    public CommentOtherOwnApi setPet_ids(String pet_ids) {
        this.pet_ids = pet_ids;
        return this;
    }

    public static class Bean {

        private String next_token;
        /**
         * Null, not empty, when the JSON has no rows key.
         */
        private List<RowsBean> rows;

        public String getNext_token() {
            return next_token;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setNext_token(String next_token) {
            this.next_token = next_token;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {

            private String avatar;
            /**
             * An int, so a number past the int range makes parsing of the row fail.
             */
            private int create_time;
            private int gender;
            /**
             * Kept as a String, so leading zeros or letters survive parsing.
             */
            private String idno;
            private String nickname;
            /**
             * False unless the JSON has a selected key or setSelected is called. It is the only
             * boolean in the row and uses the isSelected getter form.
             */
            private boolean selected;
            private long user_id;

            public String getAvatar() {
                return avatar;
            }

            public int getCreate_time() {
                return create_time;
            }

            public int getGender() {
                return gender;
            }

            public String getIdno() {
                return idno;
            }

            public String getNickname() {
                return nickname;
            }

            public long getUser_id() {
                return user_id;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setCreate_time(int create_time) {
                this.create_time = create_time;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public void setIdno(String idno) {
                this.idno = idno;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public void setUser_id(long user_id) {
                this.user_id = user_id;
            }
        }
    }
}
