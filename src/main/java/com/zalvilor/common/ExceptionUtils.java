package com.zalvilor.common;

/**
 * Exception text for logs.
 */
public class ExceptionUtils {

    /** The exception's toString() and then at most the first lines frames of its stack trace. */
    public static String getMsgAndStackTrace(Throwable e, int lines) {
        StringBuilder text = new StringBuilder(String.valueOf(e));
        StackTraceElement[] trace = e.getStackTrace();
        for (int i = 0; i < Math.min(lines, trace.length); i++) {
            text.append("\n\tat ").append(trace[i]);
        }
        return text.toString();
    }
}
