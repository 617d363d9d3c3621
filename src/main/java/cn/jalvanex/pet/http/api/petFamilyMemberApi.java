/*
 * Requests the member list of a pet family and defines the shape of its result. The request
 * carries a family id and a pet id, set through chainable setters. Bean and its two nested row
 * types hold the decoded response, with user rows and pet rows kept in separate lists. The getters
 * return stored values without copying or defaulting them.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public class petFamilyMemberApi extends RequestServer implements IRequestApi {
    /**
     * These are primitive longs, so an id that is never set stays 0 rather than null.
     */
    private long family_id;
    private long pet_id;

    //获取宠物家庭(族群)成员列表
    @Override
    public String getApi() {
        return "family/petFamilyMemberList";
    }

    public petFamilyMemberApi setFamilyId(long family_id) {
        this.family_id = family_id;
        return this;
    }

    public petFamilyMemberApi setPetId(long pet_id) {
        this.pet_id = pet_id;
        return this;
    }

    /**
     * rows and user_rows share the element type userRowsBean, while pet_rows uses PetRowsBean. The
     * two row types overlap on avatar, nickname, pet_id, sort and user_id.
     */
    public static class Bean {

        /**
         * user_count is a separate number from the list sizes; nothing here keeps it equal to the
         * length of rows or user_rows.
         */
        private int user_count;
        private int user_type;
        private List<userRowsBean> rows;
        private List<userRowsBean> user_rows;
        private List<PetRowsBean> pet_rows;

        /**
         * Returns the stored list itself, or null when none was set, so iterating without a null
         * check fails on an unset list.
         */
        public List<PetRowsBean> getPetRows() {
            return pet_rows;
        }

        public List<userRowsBean> getRows() {
            return rows;
        }

        public int getUserCount() {
            return user_count;
        }

        public List<userRowsBean> getUserRows() {
            return user_rows;
        }

        public int getUserType() {
            return user_type;
        }

        /**
         * Stores the caller's list reference directly, so later changes to that list show through
         * getPetRows.
         */
        public void setPetRows(List<PetRowsBean> pet_rows) {
            this.pet_rows = pet_rows;
        }

        public void setRows(List<userRowsBean> rows) {
            this.rows = rows;
        }

        public void setUserCount(int user_count) {
            this.user_count = user_count;
        }

        public void setUserRows(List<userRowsBean> user_rows) {
            this.user_rows = user_rows;
        }

        public void setUserType(int user_type) {
            this.user_type = user_type;
        }

        /**
         * Pet entry that, unlike userRowsBean, has gender and no user_type.
         */
        public static class PetRowsBean {

            private String avatar;
            private int gender;
            private String nickname;
            private long pet_id;
            /**
             * sort is a plain int carried from the response; this class does not reorder anything
             * by it.
             */
            private int sort;
            private long user_id;

            public String getAvatar() {
                return avatar;
            }

            public int getGender() {
                return gender;
            }

            public String getNickname() {
                return nickname;
            }

            public long getPetId() {
                return pet_id;
            }

            public int getSort() {
                return sort;
            }

            public long getUserId() {
                return user_id;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setPetId(long pet_id) {
                this.pet_id = pet_id;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setUserId(long user_id) {
                this.user_id = user_id;
            }
        }

        /**
         * The lower-case class name stays as declared; it is the element type of both rows and
         * user_rows.
         */
        public static class userRowsBean {

            private String avatar;
            private String nickname;
            private long pet_id;
            private int sort;
            private long user_id;
            /**
             * This user_type is per member and separate from Bean's top-level user_type.
             */
            private int user_type;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public long getPetId() {
                return pet_id;
            }

            public int getSort() {
                return sort;
            }

            public long getUserId() {
                return user_id;
            }

            public int getUserType() {
                return user_type;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setPetId(long pet_id) {
                this.pet_id = pet_id;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setUserId(long user_id) {
                this.user_id = user_id;
            }

            public void setUserType(int user_type) {
                this.user_type = user_type;
            }
        }
    }
}
