/*
 * Sends a setting for one media item in a circle to circle/mediaCreamSet. The item is identified
 * by the media id, its owner's user id and the circle id, and an int set type chooses the action.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.config.IRequestApi;

public final class CircleJiajingApi extends RequestServer implements  IRequestApi {

    @Override
    public String getApi() {
        return "circle/mediaCreamSet";
    }

    public CircleJiajingApi(){

    }

    /** 视频用户ID */
    private long media_user_id;
    /** 设置类型 */
    private int set_type;
    /** 视频ID */
    private long media_id;
    /** 家圈ID */
    private long circle_id;

    public CircleJiajingApi setMediaUserId(long media_user_id) {
        this.media_user_id = media_user_id;
        return this;
    }

    /**
     * Any int is stored; left unset, it stays 0.
     */
    public CircleJiajingApi setSetType(int set_type) {
        this.set_type = set_type;
        return this;
    }

    public CircleJiajingApi setMediaId(long media_id) {
        this.media_id = media_id;
        return this;
    }

    public CircleJiajingApi setCircleId(long circle_id) {
        this.circle_id = circle_id;
        return this;
    }
}
