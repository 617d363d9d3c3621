/*
 * Requests a set of storage credentials from file/getSts. The request carries an int type and a
 * user id. The response Bean holds an access key id and secret, a security token, a bucket, an
 * endpoint, an expiry and a type, all as Strings with a getter and setter each. Callers read these
 * to set up an upload client.
 */
package cn.jalvanex.pet.http.api;

import cn.jalvanex.pet.http.model.RequestServer;

import com.hjq.http.config.IRequestApi;

public class PostObjApi extends RequestServer implements IRequestApi {

    /**
     * Passed through unchecked. It stays 0, the int default, if setType is never called.
     */
    private int type;
    private long user_id;

    @Override
    public String getApi() {
        return "file/getSts";
    }

    public PostObjApi setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * The int argument is widened into the long field.
     */
    public PostObjApi setUserId(int user_id) {
        this.user_id = user_id;
        return this;
    }

    /**
     * Every field is a String, so nothing is parsed or checked here. A missing value comes back as
     * null.
     */
    public static class Bean {
        private String accessKeyId;
        private String accessKeySecret;
        private String bucket;
        private String endpoint;
        /**
         * Kept as text. Any date or number parsing, and any check that the credentials have
         * expired, is left to the caller.
         */
        private String expire_time;
        private String securityToken;
        /**
         * A String in the response, unlike the int type sent in the request, so comparing the two
         * needs a conversion.
         */
        private String type;

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public String getBucket() {
            return bucket;
        }

        public String getEndpoint() {
            return endpoint;
        }

        public String getExpireTime() {
            return expire_time;
        }

        public String getSecurityToken() {
            return securityToken;
        }

        public String getType() {
            return type;
        }

        public void setAccessKeyId(String accessKeyId) {
            this.accessKeyId = accessKeyId;
        }

        public void setAccessKeySecret(String accessKeySecret) {
            this.accessKeySecret = accessKeySecret;
        }

        public void setBucket(String bucket) {
            this.bucket = bucket;
        }

        public void setEndpoint(String endpoint) {
            this.endpoint = endpoint;
        }

        public void setExpireTime(String expire_time) {
            this.expire_time = expire_time;
        }

        public void setSecurityToken(String securityToken) {
            this.securityToken = securityToken;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
