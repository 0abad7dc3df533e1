package com.zalvilor.exception;

/**
 * A failed channel (Taobao) authorization lookup. Unchecked.
 */
public class ChannelException extends RuntimeException {

    public ChannelException(String message) {
        super(message);
    }
}
