/*
 * Requests one page of a circle's members from circle/memberList. The request is narrowed by
 * member types given as one String, a search string and an int manage flag. The reply maps to a
 * Bean with the next token and CircleDesBean rows, a row type shared with CircleHistoryApi.Bean.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.CircleDesBean;
import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.config.IRequestApi;

import java.util.List;

public final class CircleMemberApi extends RequestServer implements  IRequestApi {

    @Override
    public String getApi() {
        return "circle/memberList";
    }

    public CircleMemberApi(){

    }



    /** 下一页口令 */
    private String next_token;
    /** 查询成员类型 */
    private String member_types;
    /** 搜索 */
    private String member_search;
    /** 管理标签 */
    private int manage_flag;
    /** 家圈ID */
    private long circle_id;

    public CircleMemberApi setNextToken(String next_token) {
        this.next_token = next_token;
        return this;
    }

    /**
     * Member types go in as one String, so several types have to be combined into it by the
     * caller; this setter only stores the value.
     */
    public CircleMemberApi setMemberTypes(String member_types) {
        this.member_types = member_types;
        return this;
    }

    /**
     * If this is never called, the field stays null, and the request carries no search text from
     * this object.
     */
    public CircleMemberApi setMemberSearch(String member_search) {
        this.member_search = member_search;
        return this;
    }

    public CircleMemberApi setManageFlag(int manage_flag) {
        this.manage_flag = manage_flag;
        return this;
    }

    public CircleMemberApi setCircleId(long circle_id) {
        this.circle_id = circle_id;
        return this;
    }

    public static final class Bean {

        private String next_token;
        private List<CircleDesBean> rows;

        public String getNextToken() {
            return next_token;
        }

        public void setNextToken(String next_token) {
            this.next_token = next_token;
        }

        public List<CircleDesBean> getRows() {
            return rows;
        }

        public void setRows(List<CircleDesBean> rows) {
            this.rows = rows;
        }

    }
}
