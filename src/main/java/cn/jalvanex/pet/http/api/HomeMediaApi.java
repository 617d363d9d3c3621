/*
 * Home discovery list request to ignore/homeMediaList, with a list type, a location string and a
 * paging token; each setter returns this so calls can be chained.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.config.IRequestApi;

/**
 * desc   : 首页发现列表
 */
public final class HomeMediaApi extends RequestServer implements IRequestApi {

    @Override
    public String getApi() {
        return "ignore/homeMediaList";
    }

    private int home_type;

    public HomeMediaApi setHomeType(int home_type) {
        this.home_type = home_type;
        return this;
    }

    private String geopoint;

    public HomeMediaApi setGeopoint(String geopoint) {
        this.geopoint = geopoint;
        return this;
    }

    /**
     * Stays null until setNextToken is called.
     */
    private String next_token;

    public HomeMediaApi setNextToken(String next_token) {
        this.next_token = next_token;
        return this;
    }

}
