package com.zalvilor.constants;

/**
 * Xianyu affiliate client settings.
 */
public class XianyuConstants {
    /** Connect timeout in ms. */
    public static final Integer CONN_TIME_OUT = 3000;
    /** Read timeout in ms. */
    public static final Integer READ_TIME_OUT = 5000;
}
