package com.zalvilor.utils;

import javax.servlet.http.HttpServletRequest;

/**
 * App details sent in request headers.
 */
public class AppInfoUtils {

    /** The "regid" header; "" when it is missing or empty. */
    public static String getRegisterId(HttpServletRequest request) {
        String regId = request.getHeader("regid");
        return StringUtil.isEmpty(regId) ? "" : regId;
    }
}
