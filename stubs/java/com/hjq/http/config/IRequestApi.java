/* Stand-in for the EasyHttp library (com.hjq.http): a request class; its declared fields are the parameters sent. */
package com.hjq.http.config;

public interface IRequestApi {

    /** Path of the request, relative to the server host (or a full http(s) address). */
    String getApi();
}
