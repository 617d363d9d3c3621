/*
 * Builds the user/phone request from code, phone and preCode through chained setters. It
 * implements IRequestApi directly rather than through RequestServer.
 */
package cn.jalvanex.pet.http.api;

import com.hjq.http.config.IRequestApi;

public final class PhoneApi implements IRequestApi {

    private String code;
    //手机号码
    private String phone;
    private String preCode;


    public PhoneApi() {
    }

    public PhoneApi setCode(String code) {
        this.code = code;
        return this;
    }

    public PhoneApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    /**
     * The argument is stored in the field named preCode, and that field name is the one sent.
     */
    public PhoneApi setPreCode(String pre_code) {
        this.preCode = pre_code;
        return this;
    }

    @Override
    public String getApi() {
        return "user/phone";
    }
}
