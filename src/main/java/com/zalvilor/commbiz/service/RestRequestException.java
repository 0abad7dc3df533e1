/*
 * Unchecked request-failure exception, with a fixed message when no message is supplied.
 */
package com.zalvilor.commbiz.service;

class RestRequestException extends RuntimeException {

    /*抛出请求异常*/
    public RestRequestException() {
        super("请求发生异常！");
    }

    public RestRequestException(String message) {
        super(message);
    }
}
