package com.velradex.core.rx;

/**
 * A reply whose code is an error: the server's code and message, as the h5 bridge hands them on.
 */
public class BaseException extends RuntimeException {

    public int code;
    public String message;

    public BaseException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
