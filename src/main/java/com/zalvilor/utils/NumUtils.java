package com.zalvilor.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number formatting.
 */
public class NumUtils {

    /** The amount rounded half-up to two decimals, e.g. 10.005 gives 10.01. */
    public static BigDecimal formatNum(BigDecimal num) {
        return num.setScale(2, RoundingMode.HALF_UP);
    }
}
