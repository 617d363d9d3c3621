package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import d.n.d.i.c_2;

/**
 * 社群--查看接口
 */
public final class CircleViewApi extends RequestServer implements c_2 {

    private long circle_id;

    /**
     * Returns a fixed path string. circle_id defaults to 0 if unset.
     */
    @Override
    public String f() {
        return "circle/viewCircle";
    }

    public CircleViewApi setCircle_id(long circle_id) {
        this.circle_id = circle_id;
        return this;
    }
}
