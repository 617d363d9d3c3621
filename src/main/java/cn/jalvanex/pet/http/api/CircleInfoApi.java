/*
 * Fetches a circle's management page from circle/circleManagePage by circle id and defines the
 * reply. The reply Bean bundles one CircleInfoBean of circle details, the manager and member
 * counts, and two lists, manage_list and member_list, that share the MemberListBean type.
 * CircleManagerApi.Bean also reuses MemberListBean for its rows, so changes to it reach both
 * replies. CircleInfoBean implements Serializable, so it can be passed on by Java serialization,
 * while MemberListBean does not.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.config.IRequestApi;

import java.io.Serializable;
import java.util.List;

/**
 * The class is final, so request behaviour cannot be changed by subclassing; getApi is its only
 * override.
 */
public final class CircleInfoApi extends RequestServer implements  IRequestApi {

    @Override
    public String getApi() {
        return "circle/circleManagePage";
    }

    public CircleInfoApi(){

    }


    /** 家圈ID */
    private long circle_id;

    /**
     * This is the only request parameter; if it is never set, it stays 0.
     */
    public CircleInfoApi setCircleId(long circle_id) {
        this.circle_id = circle_id;
        return this;
    }



    /**
     * The counts are held apart from the lists, so manage_count and member_count are whatever the
     * reply carries and are not derived from the list sizes here.
     */
    public static class Bean {

        /**
         * A single object, not a list; it stays null until set.
         */
        private CircleInfoBean circle_info;
        /**
         * Bean and CircleInfoBean each have their own manage_count field, and neither is copied
         * into the other.
         */
        private int manage_count;
        private int member_count;
        /**
         * The two lists share one element type. A null list stays null, since no default list is
         * created.
         */
        private List<MemberListBean> manage_list;
        private List<MemberListBean> member_list;

        public CircleInfoBean getCircleInfo() {
            return circle_info;
        }

        public void setCircleInfo(CircleInfoBean circle_info) {
            this.circle_info = circle_info;
        }

        public int getManageCount() {
            return manage_count;
        }

        public void setManageCount(int manage_count) {
            this.manage_count = manage_count;
        }

        public int getMemberCount() {
            return member_count;
        }

        public void setMemberCount(int member_count) {
            this.member_count = member_count;
        }

        public List<MemberListBean> getManageList() {
            return manage_list;
        }

        public void setManageList(List<MemberListBean> manage_list) {
            this.manage_list = manage_list;
        }

        public List<MemberListBean> getMemberList() {
            return member_list;
        }

        public void setMemberList(List<MemberListBean> member_list) {
            this.member_list = member_list;
        }

        /**
         * Serializable with no explicit serialVersionUID, so the JVM computes one from the class
         * shape. Adding or removing a field changes that value, which stops data written with the
         * earlier shape from being read back.
         */
        public static class CircleInfoBean implements Serializable {

            private int user_type;
            private int media_count;
            private int manage_count;
            private int max_manage_count;
            private int apply_count;
            private long user_id;
            private int people_count;
            private String circle_name;
            private String circle_desc;
            /**
             * is_join is an int, not a boolean, so any value it carries is kept as it is.
             */
            private int is_join;
            private int add_type;
            private int status;
            /**
             * create_time is an int, so its values are capped at 2147483647.
             */
            private int create_time;
            private String avatar;
            private int view_count;
            private long circle_id;

            /**
             * These accessors keep the snake_case field names, such as getUser_type, unlike the
             * camelCase accessors of the other beans, so callers must use these exact names.
             */
            public int getUser_type() {
                return user_type;
            }

            public void setUser_type(int user_type) {
                this.user_type = user_type;
            }

            public int getMedia_count() {
                return media_count;
            }

            public void setMedia_count(int media_count) {
                this.media_count = media_count;
            }

            public int getManage_count() {
                return manage_count;
            }

            public void setManage_count(int manage_count) {
                this.manage_count = manage_count;
            }

            public int getMax_manage_count() {
                return max_manage_count;
            }

            public void setMax_manage_count(int max_manage_count) {
                this.max_manage_count = max_manage_count;
            }

            public int getApply_count() {
                return apply_count;
            }

            public void setApply_count(int apply_count) {
                this.apply_count = apply_count;
            }

            public long getUser_id() {
                return user_id;
            }

            public void setUser_id(long user_id) {
                this.user_id = user_id;
            }

            public int getPeople_count() {
                return people_count;
            }

            public void setPeople_count(int people_count) {
                this.people_count = people_count;
            }

            public String getCircle_name() {
                return circle_name;
            }

            public void setCircle_name(String circle_name) {
                this.circle_name = circle_name;
            }

            public String getCircle_desc() {
                return circle_desc;
            }

            public void setCircle_desc(String circle_desc) {
                this.circle_desc = circle_desc;
            }

            public int getIs_join() {
                return is_join;
            }

            public void setIs_join(int is_join) {
                this.is_join = is_join;
            }

            public int getAdd_type() {
                return add_type;
            }

            public void setAdd_type(int add_type) {
                this.add_type = add_type;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getCreate_time() {
                return create_time;
            }

            public void setCreate_time(int create_time) {
                this.create_time = create_time;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getView_count() {
                return view_count;
            }

            public void setView_count(int view_count) {
                this.view_count = view_count;
            }

            public long getCircle_id() {
                return circle_id;
            }

            public void setCircle_id(long circle_id) {
                this.circle_id = circle_id;
            }
        }

        /**
         * One member row, used here and in CircleManagerApi.Bean. Unlike CircleInfoBean, it is not
         * Serializable.
         */
        public static class MemberListBean {

            private String user_nickname;
            private String avatar;
            private int create_time;
            private String idno;
            private int user_type;
            private long user_id;
            /**
             * Each row carries its own circle_id alongside the user id.
             */
            private long circle_id;

            public String getUserNickname() {
                return user_nickname;
            }

            public void setUserNickname(String user_nickname) {
                this.user_nickname = user_nickname;
            }

            /**
             * The accessor pair is named getAvatar2/setAvatar2 yet reads and writes the avatar
             * field, so code looking for getAvatar will not find it on this class.
             */
            public String getAvatar2() {
                return avatar;
            }

            public void setAvatar2(String avatar) {
                this.avatar = avatar;
            }

            public int getCreateTime() {
                return create_time;
            }

            public void setCreateTime(int create_time) {
                this.create_time = create_time;
            }

            public String getIdno() {
                return idno;
            }

            public void setIdno(String idno) {
                this.idno = idno;
            }

            public int getUserType() {
                return user_type;
            }

            public void setUserType(int user_type) {
                this.user_type = user_type;
            }

            /**
             * user_id and circle_id are long values, while user_type is an int.
             */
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
        }
    }
}
