/*
 * Sends a change to a circle's managers to circle/operateManage. It carries the circle id, an int
 * operation type and the affected user ids as one String.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.config.IRequestApi;

public final class CircleEditManagerApi extends RequestServer implements  IRequestApi {

    @Override
    public String getApi() {
        return "circle/operateManage";
    }

    public CircleEditManagerApi(){

    }




    /** 家圈ID */
    private long circle_id;
    /** 操作类型 */
    private int operate_type;
    /** 操作成员ID */
    private String operate_user_ids;

    public CircleEditManagerApi setCircleId(long circle_id) {
        this.circle_id = circle_id;
        return this;
    }

    public CircleEditManagerApi setOperateType(int operate_type) {
        this.operate_type = operate_type;
        return this;
    }

    /**
     * The user ids form one String, so any list has to be combined into it before this call.
     */
    public CircleEditManagerApi setOperateUserIds(String operate_user_ids) {
        this.operate_user_ids = operate_user_ids;
        return this;
    }
}
