package com.zalvilor.utils;

import java.util.Map;

/**
 * Reads typed values out of loosely typed maps.
 */
public class ObjectUtils {

    /** The value as text, or defaultValue when the key is missing or null. */
    public static String getString(Map map, String key, String defaultValue) {
        Object value = map.get(key);
        return value == null ? defaultValue : String.valueOf(value);
    }
}
