package cn.jalvanex.pet.http.api;

import d.n.d.i.c_2;

/**
 * Checks a code sent to a phone; both setters are optional and fields stay null if not called.
 */
public final class VerifyCodeApi implements c_2 {

    private String code;
    private String phone;

    public VerifyCodeApi setCode(String code) {
        this.code = code;
        return this;
    }

    public VerifyCodeApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    @Override
    public String f() {
        return "code/checkout";
    }
}
