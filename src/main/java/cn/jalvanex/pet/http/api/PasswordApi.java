/*
 * Sends code, password and phone to the fixed path user/password. Unlike most classes here it does
 * not extend RequestServer, and every field stays null until its setter runs.
 */
package cn.jalvanex.pet.http.api;

import com.hjq.http.config.IRequestApi;

public final class PasswordApi implements IRequestApi {
    private String code;
    private String password;
    private String phone;
    /**
     * api地址
     */
    @Override
    public String getApi() {
        return "user/password";
    }

    public PasswordApi setCode(String code) {
        this.code = code;
        return this;
    }

    public PasswordApi setPassword(String password) {
        this.password = password;
        return this;
    }

    public PasswordApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }
}
