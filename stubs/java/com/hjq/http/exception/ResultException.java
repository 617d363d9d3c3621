/* Stand-in for the EasyHttp library (com.hjq.http): the server answered, but with a failure result; getData() is the parsed answer (e.g. the app's HttpData). */
package com.hjq.http.exception;

public final class ResultException extends HttpException {

    private final Object mData;

    public ResultException(String message, Object data) {
        super(message);
        mData = data;
    }

    public Object getData() {
        return mData;
    }
}
