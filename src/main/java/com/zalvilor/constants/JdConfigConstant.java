package com.zalvilor.constants;

/**
 * Built-in shares of an item's commission that a role receives, used when no complete commission
 * config exists. Like the dated rates in CommonCommissionUtils, operator rates are net of a 1.07
 * tax factor (0.75 / 1.07).
 */
public class JdConfigConstant {
    /** Default operator (role 1) rate. */
    public static final Double COMMISSION_OPERATOR_USER_ROLE = 0.7009345794392523D;
    /** Default super-member (role 2) rate. */
    public static final Double COMMISSION_SUPER_MEMBER_USER_ROLE = 0.5D;
    /** PDD rates before 2020-10-01. */
    public static final Double COMMISSION_OPERATOR_USER_ROLE_PDD = 0.7009345794392523D;
    public static final Double COMMISSION_SUPER_MEMBER_USER_ROLE_PDD = 0.5D;
    /** PDD rates from the configured PDD switch time on: nine tenths of the earlier ones. */
    public static final Double COMMISSION_OPERATOR_USER_ROLE_PDD_NEW = 0.6308411214953271D;
    public static final Double COMMISSION_SUPER_MEMBER_USER_ROLE_PDD_NEW = 0.45D;
    /** PDD rates from 2020-10-01 until the configured PDD switch time. */
    public static final Double COMMISSION_OPERATOR_USER_ROLE_PDD_NEW_NEW = 0.6542056074766355D;
    public static final Double COMMISSION_SUPER_MEMBER_USER_ROLE_PDD_NEW_NEW = 0.5D;
}
