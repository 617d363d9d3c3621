/*
 * Sends a ban action for one user in a circle to circle/banLift. It carries the circle id, the
 * target user id, the ban type, a remark, a duration type as a String and an operation type, all
 * set through chained setters that return the same object.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.config.IRequestApi;

public final class CircleCloseRoomApi extends RequestServer implements  IRequestApi {

    @Override
    public String getApi() {
        return "circle/banLift";
    }

    public CircleCloseRoomApi(){

    }


    /** 家圈ID */
    private long circle_id;
    /** 禁闭用户ID */
    private long ban_user_id;
    /** 禁闭类型 */
    private int ban_type;
    /** 禁闭事由 */
    private String ban_remark;
    /** 禁闭时限类型 */
    private String ban_type2;
    /** 操作类型 */
    private int operate_type;

    public CircleCloseRoomApi setCircleId(long circle_id) {
        this.circle_id = circle_id;
        return this;
    }

    public CircleCloseRoomApi setBanUserId(long ban_user_id) {
        this.ban_user_id = ban_user_id;
        return this;
    }

    public CircleCloseRoomApi setBanType(int ban_type) {
        this.ban_type = ban_type;
        return this;
    }

    public CircleCloseRoomApi setBanRemark(String ban_remark) {
        this.ban_remark = ban_remark;
        return this;
    }

    public CircleCloseRoomApi setBanType2(String ban_type2) {
        this.ban_type2 = ban_type2;
        return this;
    }

    /**
     * Any int is stored. Nothing here checks that the ban fields fit the chosen operation, and ban
     * fields that are not set stay 0 or null.
     */
    public CircleCloseRoomApi setOperateType(int operate_type) {
        this.operate_type = operate_type;
        return this;
    }
}
