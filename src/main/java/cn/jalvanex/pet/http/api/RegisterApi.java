package cn.jalvanex.pet.http.api;

import d.n.d.i.c_2;

/**
 * This does not extend RequestServer. The password is sent exactly as set, with no change made in
 * this class.
 */
public final class RegisterApi implements c_2 {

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

    public RegisterApi setPassword(String password) {
        this.password = password;
        return this;
    }

    public RegisterApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    @Override
    public String f() {
        return "user/register";
    }


    /**
     * Empty, so nothing from the response is kept.
     */
    public static final class Bean {

    }
}
