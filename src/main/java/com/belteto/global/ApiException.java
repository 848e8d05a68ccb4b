package com.belteto.global;

/**
 * A reply whose envelope code is not 200; 401 means the session token is missing or expired.
 */
public class ApiException extends RuntimeException {
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public boolean isTokenExpried() {
        return code == 401;
    }
}
