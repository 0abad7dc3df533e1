package com.zalvilor.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Dates as "yyyy-MM-dd HH:mm:ss" text, in the default time zone.
 */
public class DateUtils {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /** Text that does not match the pattern throws IllegalArgumentException. */
    public static Date toDate(String text) {
        try {
            return new SimpleDateFormat(PATTERN).parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException("not a " + PATTERN + " date: " + text, e);
        }
    }

    public static String formatDate(Date date) {
        return new SimpleDateFormat(PATTERN).format(date);
    }
}
