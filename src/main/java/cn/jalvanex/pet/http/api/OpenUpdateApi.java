package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import d.n.d.f.b_2;
import d.n.d.i.c_2;

/**
 * The path is supplied by the caller. The token is sent as a field.
 */
public class OpenUpdateApi extends RequestServer implements c_2 {
    @b_2
    private final String mApi;

    public OpenUpdateApi(String api) {
        this.mApi = api;
    }

    private String token;

    /**
     * api地址
     */
    @Override
    public String f() {
        return mApi;
    }

    public OpenUpdateApi setToken(String token){
        this.token = token;
        return this;
    }
}
