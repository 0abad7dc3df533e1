/*
 * Mutable JavaBean for one goods item: source and sub-type codes, a set of BigDecimal price and
 * coupon figures, a new-user flag and two display texts. Each field starts as null and has a plain
 * getter and setter, with no validation and no derived values. Whoever reads a field must
 * therefore handle null.
 */
package com.zalvilor.utils.smt.VO;

import java.math.BigDecimal;

/**
 * A goods item's prices, coupons and display texts, as the price rules read and fill them.
 */
public class GoodsVO {
    /**
     * Boxed Integer, so an unset type stays null. Compare values with equals rather than ==,
     * because == on Integer compares references outside the small cached range.
     */
    private Integer sourceType;
    private Integer subType;
    /**
     * For BigDecimal, equals also compares scale: 1.0 and 1.00 are unequal, but compareTo gives 0
     * for them. Two-decimal rounding, as in NumUtils.formatNum, makes scales match.
     */
    private BigDecimal price;
    private BigDecimal orgPrice;
    private BigDecimal pinGouPrice;
    private BigDecimal couponPrice;
    private BigDecimal couponQuota;
    private BigDecimal giftPrice;
    private BigDecimal cashGiftAmount;
    private BigDecimal extraCouponAmount;
    private BigDecimal bigCouponPrice;
    private BigDecimal bigCouponQuota;
    private BigDecimal vipPrice;
    /**
     * Boxed Boolean. Unboxing an unset (null) value in a boolean condition throws
     * NullPointerException.
     */
    private Boolean newUserEnjoy;
    /**
     * Display texts are stored exactly as given; nothing here formats them or keeps them in step
     * with the amounts.
     */
    private String couponTxt;
    private String fullMinusTxt;

    public Integer getSourceType() {
        return sourceType;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    public Integer getSubType() {
        return subType;
    }

    public void setSubType(Integer subType) {
        this.subType = subType;
    }

    public BigDecimal getPrice() {
        return price;
    }

    /**
     * Stores the given reference. BigDecimal is immutable, so sharing it with the caller cannot
     * let either side change the other's value.
     */
    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getOrgPrice() {
        return orgPrice;
    }

    public void setOrgPrice(BigDecimal orgPrice) {
        this.orgPrice = orgPrice;
    }

    public BigDecimal getPinGouPrice() {
        return pinGouPrice;
    }

    public void setPinGouPrice(BigDecimal pinGouPrice) {
        this.pinGouPrice = pinGouPrice;
    }

    public BigDecimal getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(BigDecimal couponPrice) {
        this.couponPrice = couponPrice;
    }

    public BigDecimal getCouponQuota() {
        return couponQuota;
    }

    public void setCouponQuota(BigDecimal couponQuota) {
        this.couponQuota = couponQuota;
    }

    public BigDecimal getGiftPrice() {
        return giftPrice;
    }

    public void setGiftPrice(BigDecimal giftPrice) {
        this.giftPrice = giftPrice;
    }

    public BigDecimal getCashGiftAmount() {
        return cashGiftAmount;
    }

    public void setCashGiftAmount(BigDecimal cashGiftAmount) {
        this.cashGiftAmount = cashGiftAmount;
    }

    public BigDecimal getExtraCouponAmount() {
        return extraCouponAmount;
    }

    public void setExtraCouponAmount(BigDecimal extraCouponAmount) {
        this.extraCouponAmount = extraCouponAmount;
    }

    public BigDecimal getBigCouponPrice() {
        return bigCouponPrice;
    }

    public void setBigCouponPrice(BigDecimal bigCouponPrice) {
        this.bigCouponPrice = bigCouponPrice;
    }

    public BigDecimal getBigCouponQuota() {
        return bigCouponQuota;
    }

    public void setBigCouponQuota(BigDecimal bigCouponQuota) {
        this.bigCouponQuota = bigCouponQuota;
    }

    public BigDecimal getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(BigDecimal vipPrice) {
        this.vipPrice = vipPrice;
    }

    public Boolean getNewUserEnjoy() {
        return newUserEnjoy;
    }

    public void setNewUserEnjoy(Boolean newUserEnjoy) {
        this.newUserEnjoy = newUserEnjoy;
    }

    public String getCouponTxt() {
        return couponTxt;
    }

    public void setCouponTxt(String couponTxt) {
        this.couponTxt = couponTxt;
    }

    public String getFullMinusTxt() {
        return fullMinusTxt;
    }

    public void setFullMinusTxt(String fullMinusTxt) {
        this.fullMinusTxt = fullMinusTxt;
    }
}
