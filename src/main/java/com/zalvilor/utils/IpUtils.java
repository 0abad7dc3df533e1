package com.zalvilor.utils;

import javax.servlet.http.HttpServletRequest;

/**
 * Client address of a request.
 */
public class IpUtils {

    /** The first X-Forwarded-For entry, else the remote address. */
    public static String getIpAddr(HttpServletRequest request) {
        String forwarded = request.getHeader("X-Forwarded-For");
        if (forwarded != null && !forwarded.trim().isEmpty()) {
            return forwarded.split(",")[0].trim();
        }
        return request.getRemoteAddr();
    }
}
