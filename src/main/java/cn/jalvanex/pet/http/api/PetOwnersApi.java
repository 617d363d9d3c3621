/*
 * Requests a pet's joint-owner list from pet/petJointlyList, using an owner_type filter and a pet
 * id set through chained setters. The response maps into Bean, which holds one page of RowsBean
 * entries plus a total count. Each row describes one user linked to the pet.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public final class PetOwnersApi extends RequestServer implements IRequestApi {

    /**
     * Passed through without range checks. It stays 0, the int default, if setOwnerType is never
     * called.
     */
    private int owner_type;
    private long pet_id;

    @Override
    public String getApi() {
        return "pet/petJointlyList";
    }

    public PetOwnersApi setOwnerType(int owner_type) {
        this.owner_type = owner_type;
        return this;
    }

    public PetOwnersApi setPetId(long pet_id) {
        this.pet_id = pet_id;
        return this;
    }

    /*
     * rows	Array	每页行
     * total_count	int	总记录条数
     *
     * */
    public static class Bean {

        /**
         * Stays null unless it is set, so getRows() can return null; callers must check before
         * iterating.
         */
        private List<RowsBean> rows;
        /**
         * Counts every matching record rather than this page, so it can be larger than
         * rows.size().
         */
        private int total_count;

        public List<RowsBean> getRows() {
            return rows;
        }

        public int getTotalCount() {
            return total_count;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public void setTotalCount(int total_count) {
            this.total_count = total_count;
        }

        /**
         * Describes one user linked to the pet. Its owner_type is a per-row status that only
         * shares its name with the request's filter field.
         */
        public static class RowsBean {
            /**
             * 用户头像
             */
            private String avatar;
            /**
             * 申请时间
             */
            private int create_time;
            /**
             * 用户昵称
             */
            private String nickname;
            /**
             * 是否接受邀请 0:否 1:是
             */
            private int owner_type;
            /**
             * Repeats the pet id next to the user id, so each row stands on its own without the
             * request that produced it.
             */
            private long pet_id;

            private long user_id;

            public String getAvatar() {
                return avatar;
            }

            public int getCreateTime() {
                return create_time;
            }

            public String getNickname() {
                return nickname;
            }

            public int getOwnerType() {
                return owner_type;
            }

            public long getPetId() {
                return pet_id;
            }

            public long getUserId() {
                return user_id;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setCreateTime(int create_time) {
                this.create_time = create_time;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setOwnerType(int owner_type) {
                this.owner_type = owner_type;
            }

            public void setPetId(long pet_id) {
                this.pet_id = pet_id;
            }

            public void setUserId(long user_id) {
                this.user_id = user_id;
            }
        }
    }

}
