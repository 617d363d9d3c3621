/*
 * Request object whose path comes from the constructor and whose only other field is token, set
 * through the chained setToken. mApi is kept out of the request by HttpIgnore.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

public class OpenUpdateApi extends RequestServer implements IRequestApi {
    @HttpIgnore
    private final String mApi;

    public OpenUpdateApi(String api) {
        this.mApi = api;
    }

    private String token;

    /**
     * api地址
     */
    @Override
    public String getApi() {
        return mApi;
    }

    public OpenUpdateApi setToken(String token){
        this.token = token;
        return this;
    }
}
