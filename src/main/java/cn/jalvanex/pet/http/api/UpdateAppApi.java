package cn.jalvanex.pet.http.api;

import d.n.d.f.b_2;
import d.n.d.i.c_2;

/**
 *    desc   : 检查更新接口
 */
public class UpdateAppApi implements c_2 {

    /**
     * The path comes from the caller, so each caller chooses the check endpoint.
     */
    @b_2
    private final String mApi;

    private int platform;
    /**
     * version_code is a string, so any comparison is left to the server.
     */
    private String version_code;

    public UpdateAppApi(String api) {
        mApi = api;
    }

    public UpdateAppApi setPlatform(int platform) {
        this.platform = platform;
        return this;
    }

    public UpdateAppApi setVersionCode(String code) {
        this.version_code = code;
        return this;
    }

    @Override
    public String f() {
        return mApi;
    }
}
