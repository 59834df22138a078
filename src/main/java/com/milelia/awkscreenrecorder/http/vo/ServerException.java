package com.milelia.awkscreenrecorder.http.vo;

/**
 * A config server answer that was not a success: its code, its error code and its message.
 */
public class ServerException extends RuntimeException {
    private final int code;
    private final String errorCode;

    /**
     * message becomes the exception message; code and errorCode stay readable for handlers.
     */
    public ServerException(int code, String errorCode, String message) {
        super(message);
        this.code = code;
        this.errorCode = errorCode;
    }

    public int getCode() {
        return code;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
