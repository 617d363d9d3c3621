/* Stand-in for the EasyHttp library (com.hjq.http): the login token was refused. */
package com.hjq.http.exception;

public final class TokenException extends HttpException {

    public TokenException(String message) {
        super(message);
    }

    public TokenException(String message, Throwable cause) {
        super(message, cause);
    }
}
