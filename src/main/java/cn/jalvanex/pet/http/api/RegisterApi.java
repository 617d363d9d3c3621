/*
 * Builds the user/register request from a verification code, a password and a phone number set
 * through chained setters. Bean is empty, so no response data is kept.
 */
package cn.jalvanex.pet.http.api;

import com.hjq.http.config.IRequestApi;

public final class RegisterApi implements IRequestApi {

    //验证码
    private String code;
    //密码
    private String password;
    //手机号码
    private String phone;

    public RegisterApi() {
    }

    public RegisterApi setCode(String code) {
        this.code = code;
        return this;
    }

    /**
     * Stored as given, with no length or format check in this class.
     */
    public RegisterApi setPassword(String password) {
        this.password = password;
        return this;
    }

    public RegisterApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    @Override
    public String getApi() {
        return "user/register";
    }


    /**
     * Has no fields, so callers learn only whether the request succeeded.
     */
    public static final class Bean {

    }
}
