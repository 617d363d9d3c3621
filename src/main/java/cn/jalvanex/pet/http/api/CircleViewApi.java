/*
 * Request for "circle/viewCircle" carrying one circle_id, set by a chainable setter; left unset,
 * the id stays 0.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.config.IRequestApi;

/**
 * 社群--查看接口
 */
public final class CircleViewApi extends RequestServer implements IRequestApi {

    private long circle_id;

    @Override
    public String getApi() {
        return "circle/viewCircle";
    }

    public CircleViewApi setCircle_id(long circle_id) {
        this.circle_id = circle_id;
        return this;
    }
}
