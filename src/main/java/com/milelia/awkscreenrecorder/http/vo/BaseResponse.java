/*
 * Gson fills these fields by name from the answer's JSON. A code equal to SUCCESS marks a usable
 * answer, and fields absent from the JSON stay 0 or null, so "{}" counts as a failure.
 */
package com.milelia.awkscreenrecorder.http.vo;

/**
 * The config server's envelope around every answer.
 */
public class BaseResponse<T> {
    public static final int SUCCESS = 200;

    private int code;
    private String errorCode;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
