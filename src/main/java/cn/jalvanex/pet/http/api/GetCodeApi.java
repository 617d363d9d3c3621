package cn.jalvanex.pet.http.api;

import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 短信验证码
 */
public final class GetCodeApi implements IRequestApi {

    /**
     * Implements IRequestApi directly instead of RequestServer, so the path is not built on
     * RequestServer's base.
     */
    @Override
    public String getApi() {
        return "server/sms";
    }

    /**
     * Final and set to 1, so every code request sends this same slug.
     */
    private final int slug = 1;
    private String phone;

    public GetCodeApi setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    /**
     * codeKey identifies the code that was sent and pairs with what the user enters later.
     */
    public final static class Bean {

        private String codeKey;
        public String getCodeKey() {
            return codeKey;
        }

        public void setCodeKey(String codeKey) {
            this.codeKey = codeKey;
        }
    }
}
