/*
 * Carries one decision on a pending request to join a circle, sent to circle/agreeJoin. The circle
 * id, the applicant's id, the operation type and an optional rejection remark are set through
 * chained setters.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.config.IRequestApi;

public final class CircleAgreeApplyApi extends RequestServer implements  IRequestApi {

    @Override
    public String getApi() {
        return "circle/agreeJoin";
    }

    public CircleAgreeApplyApi(){

    }





    /** 申请加入用户ID */
    private long join_user_id;
    /** 操作类型 */
    private int join_type;
    /** 拒绝事由 */
    private String reject_remark;
    /** 家圈ID */
    private long circle_id;

    public CircleAgreeApplyApi setJoinUserId(long join_user_id) {
        this.join_user_id = join_user_id;
        return this;
    }

    /**
     * Any int is accepted; the codes the operation type may take are not checked here.
     */
    public CircleAgreeApplyApi setJoinType(int join_type) {
        this.join_type = join_type;
        return this;
    }

    public CircleAgreeApplyApi setRejectRemark(String reject_remark) {
        this.reject_remark = reject_remark;
        return this;
    }

    public CircleAgreeApplyApi setCircleId(long circle_id) {
        this.circle_id = circle_id;
        return this;
    }
}
