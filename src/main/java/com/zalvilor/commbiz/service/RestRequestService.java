package com.zalvilor.commbiz.service;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base of the services that call other services remotely; their Hystrix fallbacks log the failure
 * here and then return null.
 */
public class RestRequestService {
    private static final Logger logger = LoggerFactory.getLogger(RestRequestService.class);

    protected void commonFallbackException(Throwable e) {
        logger.error("remote request failed, fallback used: {}", e == null ? null : e.toString(), e);
    }
}
