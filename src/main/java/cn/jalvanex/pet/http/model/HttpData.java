/*
 * Wraps a response's numeric code, message and typed data; it has no setters, so only direct field
 * writes fill it.
 */
package cn.jalvanex.pet.http.model;

public class HttpData <T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == 0;
    }

    public boolean isLoginExpired() {
        return code == 10010;
    }


}
