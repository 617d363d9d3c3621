/* Stand-in for the EasyHttp library (com.hjq.http): the server answered with an error status. */
package com.hjq.http.exception;

public final class ServerException extends HttpException {

    public ServerException(String message) {
        super(message);
    }

    public ServerException(String message, Throwable cause) {
        super(message, cause);
    }
}
