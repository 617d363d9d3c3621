/*
 * Requests one page of a circle's media from ignore/circleMediaList, a path that does not start
 * with circle/ like the other circle calls, and defines the reply. The request carries the circle
 * id, a page token and an int flag type. The reply Bean carries the next token, one CircleInfoBean
 * with the circle's details and a list of HomeMediaBean.RowsBean media rows. This CircleInfoBean
 * is its own class, distinct from CircleInfoApi.Bean.CircleInfoBean, so the two cannot be assigned
 * to each other.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.HomeMediaBean;
import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public final class CircleMediaApi extends RequestServer implements  IRequestApi {

    @Override
    public String getApi() {
        return "ignore/circleMediaList";
    }

    public CircleMediaApi(){

    }

    /** 下一页口令 */
    private String next_token;

    /** 加精类型 */
    private int flag_type;

    /**
     * Writes circle_id, which is declared further down; Java lets a method use a field that is
     * declared later in the class.
     */
    public CircleMediaApi setCircleId(long circle_id) {
        this.circle_id = circle_id;
        return this;
    }

    public CircleMediaApi setNextToken(String next_token) {
        this.next_token = next_token;
        return this;
    }

    /**
     * Any int is stored. If this setter is never called, the field stays 0, so the request carries
     * flag type 0.
     */
    public CircleMediaApi setFlagType(int flag_type) {
        this.flag_type = flag_type;
        return this;
    }

    /** 家圈ID */
    private long circle_id;



    /**
     * Reply for one page: the circle details come in every page object alongside the media rows.
     */
    public static class Bean {

        private String next_token;
        private CircleInfoBean circle_info;
        /**
         * The rows reuse HomeMediaBean.RowsBean, so a change to that type alters these rows as
         * well.
         */
        private List<HomeMediaBean.RowsBean> rows;

        public String getNextToken() {
            return next_token;
        }

        public void setNextToken(String next_token) {
            this.next_token = next_token;
        }

        public CircleInfoBean getCircleInfo() {
            return circle_info;
        }

        public void setCircleInfo(CircleInfoBean circle_info) {
            this.circle_info = circle_info;
        }

        public List<HomeMediaBean.RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<HomeMediaBean.RowsBean> rows) {
            this.rows = rows;
        }



        /**
         * Holds the same circle fields as CircleInfoApi.Bean.CircleInfoBean except manage_count
         * and max_manage_count. It uses camelCase accessors instead of snake_case ones and does
         * not implement Serializable, so copying between the two has to be done field by field.
         */
        public static class CircleInfoBean {

            private long user_id;
            private String circle_name;
            private int media_count;
            private int people_count;
            private int add_type;
            /**
             * is_join and status are plain int values with no meaning fixed in this class.
             */
            private int is_join;
            private int status;
            /**
             * create_time is an int, so it is limited to 2147483647.
             */
            private int create_time;
            private String avatar;
            private String circle_desc;
            private int apply_count;
            private long circle_id;
            private int user_type;
            private int view_count;

            public long getUserId() {
                return user_id;
            }

            public void setUserId(long user_id) {
                this.user_id = user_id;
            }

            public String getCircleName() {
                return circle_name;
            }

            public void setCircleName(String circle_name) {
                this.circle_name = circle_name;
            }

            public int getMediaCount() {
                return media_count;
            }

            public void setMediaCount(int media_count) {
                this.media_count = media_count;
            }

            public int getPeopleCount() {
                return people_count;
            }

            public void setPeopleCount(int people_count) {
                this.people_count = people_count;
            }

            public int getAddType() {
                return add_type;
            }

            public void setAddType(int add_type) {
                this.add_type = add_type;
            }

            public int getIsJoin() {
                return is_join;
            }

            public void setIsJoin(int is_join) {
                this.is_join = is_join;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getCreateTime() {
                return create_time;
            }

            public void setCreateTime(int create_time) {
                this.create_time = create_time;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getCircleDesc() {
                return circle_desc;
            }

            public void setCircleDesc(String circle_desc) {
                this.circle_desc = circle_desc;
            }

            public int getApplyCount() {
                return apply_count;
            }

            public void setApplyCount(int apply_count) {
                this.apply_count = apply_count;
            }

            public long getCircleId() {
                return circle_id;
            }

            public void setCircleId(long circle_id) {
                this.circle_id = circle_id;
            }

            public int getUserType() {
                return user_type;
            }

            public void setUserType(int user_type) {
                this.user_type = user_type;
            }

            public int getViewCount() {
                return view_count;
            }

            public void setViewCount(int view_count) {
                this.view_count = view_count;
            }
        }

    }
}
