/*
 * Logout request to user/logout; it carries no fields and implements IRequestApi directly.
 */
package cn.jalvanex.pet.http.api;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 退出登录
 */
public final class LogoutApi implements IRequestApi {

    @Override
    public String getApi() {
        return "user/logout";
    }

}
