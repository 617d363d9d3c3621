/* Stand-in for the EasyHttp library (com.hjq.http): base of the request exceptions handed to onFail. */
package com.hjq.http.exception;

public class HttpException extends Exception {

    public HttpException(String message) {
        super(message);
    }

    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }
}
