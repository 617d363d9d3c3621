/*
 * Requests the fixed path user/center and declares no request fields to send.
 */
package cn.jalvanex.pet.http.api;

import com.hjq.http.config.IRequestApi;

public final class UserInfoApi implements IRequestApi {


    @Override
    public String getApi() {
        return "user/center";
    }

    public final class Bean{

    }

}
