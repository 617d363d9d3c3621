/*
 * Builds an upload request whose getApi returns a full https URL rather than a relative path, and
 * which extends OtherRequestServer instead of RequestServer. Callers attach the file plus the key,
 * OSSAccessKeyId, policy, Signature and status values through chained setters before sending, and
 * each setter returns the same object.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.OtherRequestServer;

import com.hjq.http.config.IRequestApi;

import java.io.File;

public class AliPushApi extends OtherRequestServer implements IRequestApi {


    @Override
    public String getApi() {
        return "https://upload-bucket.example";
    }

    private File file;

    public AliPushApi setFile(File file) {
        this.file = file;
        return this;
    }


    private String key;

    public AliPushApi setKey(String key) {
        this.key = key;
        return this;
    }


    private String OSSAccessKeyId;

    public AliPushApi setOSSAccessKeyId(String OSSAccessKeyId) {
        this.OSSAccessKeyId = OSSAccessKeyId;
        return this;
    }


    private String policy;

    public AliPushApi setPolicy(String policy) {
        this.policy = policy;
        return this;
    }

    private String Signature;

    public AliPushApi setSignature(String Signature) {
        this.Signature = Signature;
        return this;
    }


    /**
     * The status value is held as a String rather than an int, so it is passed on exactly as the
     * caller formats it.
     */
    private String success_action_status;

    public AliPushApi setSuccessActionStatus(String success_action_status) {
        this.success_action_status = success_action_status;
        return this;
    }

}
