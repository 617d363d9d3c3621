/* Stand-in for the EasyHttp library (com.hjq.http): a request listener that is also told the upload progress of the body (0-100). */
package com.hjq.http.listener;

public interface OnUpdateListener<T> extends OnHttpListener<T> {

    void onProgress(int progress);
}
