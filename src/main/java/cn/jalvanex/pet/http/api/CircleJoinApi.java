/*
 * Sends a request to join a circle to circle/applyJoin. It carries the circle id and an optional
 * remark, both set through chained setters, for example new
 * CircleJoinApi().setCircleId(8).setApplyRemark(remark).
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.config.IRequestApi;

public final class CircleJoinApi extends RequestServer implements  IRequestApi {

    @Override
    public String getApi() {
        return "circle/applyJoin";
    }

    public CircleJoinApi(){

    }


    /** 家圈ID */
    private long circle_id;
    /** 申请事由 */
    private String apply_remark;

    public CircleJoinApi setCircleId(long circle_id) {
        this.circle_id = circle_id;
        return this;
    }

    public CircleJoinApi setApplyRemark(String apply_remark) {
        this.apply_remark = apply_remark;
        return this;
    }
}
