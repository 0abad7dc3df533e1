/*
 * Carries five money figures of one user's commission as BigDecimal fields, with getters and
 * setters and no logic. Every field starts as null, so a figure missing from the answer stays null
 * rather than zero. Anyone adding the figures together must handle null first.
 */
package com.zalvilor.dto;

import java.math.BigDecimal;

/**
 * A user's other commission figures as account-rest returns them.
 */
public class CommissionDto {
    private BigDecimal nowMonthYg;
    private BigDecimal amount;
    private BigDecimal lastMonthYg;
    private BigDecimal lastMonthJs;
    private BigDecimal todayYg;

    /**
     * Returns the stored reference. BigDecimal is immutable, so a caller cannot change this
     * object's value through it.
     */
    public BigDecimal getNowMonthYg() {
        return nowMonthYg;
    }

    public void setNowMonthYg(BigDecimal nowMonthYg) {
        this.nowMonthYg = nowMonthYg;
    }

    /**
     * May be null, like every field here.
     */
    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getLastMonthYg() {
        return lastMonthYg;
    }

    public void setLastMonthYg(BigDecimal lastMonthYg) {
        this.lastMonthYg = lastMonthYg;
    }

    public BigDecimal getLastMonthJs() {
        return lastMonthJs;
    }

    public void setLastMonthJs(BigDecimal lastMonthJs) {
        this.lastMonthJs = lastMonthJs;
    }

    /**
     * Null unless a setter or the deserializer filled it in.
     */
    public BigDecimal getTodayYg() {
        return todayYg;
    }

    public void setTodayYg(BigDecimal todayYg) {
        this.todayYg = todayYg;
    }
}
