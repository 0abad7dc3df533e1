package com.zalvilor.exception;

/**
 * A business failure of a service call. Unchecked.
 */
public class ServiceException extends RuntimeException {

    public ServiceException(String message) {
        super(message);
    }
}
