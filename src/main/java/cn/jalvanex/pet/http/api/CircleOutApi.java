/*
 * Request object for the "circle/quitShift" endpoint. getApi gives the path, and the single
 * circle_id field holds the circle's id, set through a chainable setter.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.config.IRequestApi;

/**
 * 退出圈子Api
 */
public final class CircleOutApi extends RequestServer implements IRequestApi {

    private long circle_id;


    @Override
    public String getApi() {
        return "circle/quitShift";
    }

    public CircleOutApi setCircle_id(long circle_id) {
        this.circle_id = circle_id;
        return this;
    }
}
