package cn.jalvanex.pet.http.api;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 账号密码登录
 */
public final class LoginApi implements IRequestApi {

    /**
     * Implements IRequestApi directly instead of RequestServer, like GetCodeApi, so it is not built on
     * RequestServer's base.
     */
    @Override
    public String getApi() {
        return "user/login";
    }

    private String password;
    private String phone;

    public LoginApi setPassword(String password) {
        this.password = password;
        return this;
    }

    public LoginApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public final static class Bean {

        /**
         * Token issued on login; Bean has no setter, so it is filled only from the response.
         */
        private String token;
        public String getToken() {
            return token;
        }
    }
}
