/* Stand-in for the EasyHttp library (com.hjq.http): no network, or the host could not be reached. */
package com.hjq.http.exception;

public final class NetworkException extends HttpException {

    public NetworkException(String message) {
        super(message);
    }

    public NetworkException(String message, Throwable cause) {
        super(message, cause);
    }
}
