/*
 * Builds an update-check request whose endpoint comes from the constructor, with a platform code
 * and a version code. It implements IRequestApi directly.
 */
package cn.jalvanex.pet.http.api;

import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;

/**
 *    desc   : 检查更新接口
 */
public class UpdateAppApi implements IRequestApi {

    /**
     * HttpIgnore keeps the path out of the parameters. getApi returns it unchanged.
     */
    @HttpIgnore
    private final String mApi;

    private int platform;
    /**
     * A String, so version text is sent as given without numeric parsing.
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
    public String getApi() {
        return mApi;
    }
}
