/*
 * Requests one page of a circle's join applications from circle/applyJoinList and defines the
 * shape of the reply. The request carries the circle id and a page token. The reply Bean returns
 * the next token plus a RowsBean that splits applications into two lists, ago and nearest, both
 * made of AgoBean entries. The reply's next_token has the same name as the request field, so a
 * token read from one page can be passed to setNextToken for the next page.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public final class CircleApplyApi extends RequestServer implements  IRequestApi {

    @Override
    public String getApi() {
        return "circle/applyJoinList";
    }

    public CircleApplyApi(){

    }



    /** 家圈ID */
    private long circle_id;
    /** 下一页口令 */
    private String next_token;

    public CircleApplyApi setCircleId(long circle_id) {
        this.circle_id = circle_id;
        return this;
    }

    /**
     * The token stays null if this is never called, since String fields default to null; a value
     * from Bean.getNextToken fits here for the following page.
     */
    public CircleApplyApi setNextToken(String next_token) {
        this.next_token = next_token;
        return this;
    }

    /**
     * Reply for one page: rows is a single RowsBean object, not a list, so entries sit one level
     * deeper than in the other list replies.
     */
    public static class Bean {

        private String next_token;
        private RowsBean rows;

        public String getNextToken() {
            return next_token;
        }

        public void setNextToken(String next_token) {
            this.next_token = next_token;
        }

        public RowsBean getRows() {
            return rows;
        }

        public void setRows(RowsBean rows) {
            this.rows = rows;
        }

        /**
         * Both lists use AgoBean, so a field added to AgoBean shows up in the entries of ago and
         * of nearest alike; either list stays null until set.
         */
        public static class RowsBean {

            private List<AgoBean> ago;
            private List<AgoBean> nearest;

            public List<AgoBean> getAgo() {
                return ago;
            }

            public void setAgo(List<AgoBean> ago) {
                this.ago = ago;
            }

            public List<AgoBean> getNearest() {
                return nearest;
            }

            public void setNearest(List<AgoBean> nearest) {
                this.nearest = nearest;
            }

            /**
             * One applicant entry that carries both apply_remark and reject_remark. Its
             * create_time is an int, which caps it at 2147483647.
             */
            public static class AgoBean {

                private long user_id;
                private String user_nickname;
                private String avatar;
                /**
                 * status is a plain int; no meaning for its values is defined in this class.
                 */
                private int status;
                private String apply_remark;
                private String reject_remark;
                private int create_time;
                private long circle_id;

                public long getUserId() {
                    return user_id;
                }

                public void setUserId(long user_id) {
                    this.user_id = user_id;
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

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public String getApplyRemark() {
                    return apply_remark;
                }

                public void setApplyRemark(String apply_remark) {
                    this.apply_remark = apply_remark;
                }

                public String getRejectRemark() {
                    return reject_remark;
                }

                public void setRejectRemark(String reject_remark) {
                    this.reject_remark = reject_remark;
                }

                public int getCreateTime() {
                    return create_time;
                }

                public void setCreateTime(int create_time) {
                    this.create_time = create_time;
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


}
