package com.zalvilor.commbiz.service;

/**
 * Failure of a channel authorization lookup; errorCode tells the kind (1003 lookup failed, 1004 no
 * linked account). Unchecked.
 */
public class AuthRelationException extends RuntimeException {
    private final int errorCode;

    public AuthRelationException(int errorCode, String msg) {
        super(msg);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
