package com.zalvilor.auth.exception;

/**
 * A failure whose message is meant to be shown to the user. Unchecked.
 */
public class PromptException extends RuntimeException {

    public PromptException(String message) {
        super(message);
    }
}
