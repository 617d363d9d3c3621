/* Stand-in for the EasyHttp library (com.hjq.http): the answer had no body. */
package com.hjq.http.exception;

public final class NullBodyException extends HttpException {

    public NullBodyException(String message) {
        super(message);
    }

    public NullBodyException(String message, Throwable cause) {
        super(message, cause);
    }
}
