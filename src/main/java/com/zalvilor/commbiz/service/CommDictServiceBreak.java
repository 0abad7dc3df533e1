/*
 * Fallback methods for the dictionary service: each passes the throwable to
 * commonFallbackException and returns null, so a fallback result means no data.
 */
package com.zalvilor.commbiz.service;

import com.zalvilor.utils.JsonResult;

/**
 * 字典服务的Hystrix降级方法
 *
 */
class CommDictServiceBreak extends RestRequestService {
    public JsonResult findDictByTypeAndNameFallback(String type, String name, Throwable e) {
        this.commonFallbackException(e);
        return null;
    }

    public JsonResult findDictByStoreFallback(String type,String name,Throwable e) {
        this.commonFallbackException(e);
        return null;
    }
}
