/* Stand-in for the EasyHttp library (com.hjq.http): a server: host, path prefix, body type, cache mode and client. */
package com.hjq.http.config;

import com.hjq.http.model.BodyType;
import com.hjq.http.model.CacheMode;

public interface IRequestServer extends IRequestClient {

    String getHost();

    default String getPath() {
        return "";
    }

    default BodyType getType() {
        return BodyType.FORM;
    }

    default CacheMode getMode() {
        return CacheMode.DEFAULT;
    }
}
