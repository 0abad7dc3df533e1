/*
 * Sends one HTTP GET with query parameters and returns the reply body as UTF-8 text. Any failure
 * gives null instead, and no exception leaves the method.
 */
package com.zalvilor.utils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Plain HTTP calls over HttpURLConnection.
 */
public class HttpUtils {
    private static final Logger logger = LoggerFactory.getLogger(HttpUtils.class);

    /**
     * GETs url with the params, UTF-8 url-encoded, as query string and returns the body text. A
     * failed call or a non-2xx answer is logged and gives null.
     */
    public static String doGetReturnStr(String url, Map<String, Object> params) {
        StringBuilder query = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                // Puts & before every pair except the first. A null value becomes the text "null",
                // so {q: "a b", n: null} gives q=a+b&n=null, in the map's iteration order.
                query.append(query.length() == 0 ? "" : "&")
                        .append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8)).append('=')
                        .append(URLEncoder.encode(String.valueOf(e.getValue()), StandardCharsets.UTF_8));
            }
        }
        String fullUrl = query.length() == 0 ? url : url + (url.contains("?") ? "&" : "?") + query;
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(fullUrl).openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(10000);
            // getInputStream throws IOException for 4xx and 5xx answers; the catch below turns
            // that into null.
            try (InputStream in = conn.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            // Logs only the base url, without the query string.
            logger.error("GET {} failed: {}", url, e.getMessage());
            return null;
        } finally {
            // Disconnects whether the call worked or failed.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
