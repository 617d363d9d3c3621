/* Stand-in for the EasyHttp library (com.hjq.http): turns each response into the listener's result type, and each failure into the exception given to onFail. Both are called off the main thread. */
package com.hjq.http.config;

import androidx.lifecycle.LifecycleOwner;

import java.lang.reflect.Type;

import okhttp3.Response;

public interface IRequestHandler {

    /**
     * Reads the response (it is closed after this returns) and returns the object handed to
     * onSucceed; type is the type argument of the listener (e.g. HttpData&lt;Bean&gt;). A thrown
     * exception goes through requestFail.
     */
    Object requestSucceed(LifecycleOwner lifecycle, IRequestApi api, Response response, Type type) throws Exception;

    /**
     * Maps any failure (an OkHttp IOException, a CancelException, or what requestSucceed threw) to
     * the exception handed to onFail.
     */
    Exception requestFail(LifecycleOwner lifecycle, IRequestApi api, Exception e);
}
