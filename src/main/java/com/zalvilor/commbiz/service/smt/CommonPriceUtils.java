/*
 * Turns the raw prices and discount amounts on a GoodsVO into a final price and short Chinese
 * promotion labels, changing the object in place. dealPrice applies platform-specific deductions
 * (JD group-buy price, coupon and gift money; PDD gift, red packet and big coupon) and then
 * truncates the price to two decimals. The coupon-text methods pick one label per platform from a
 * fixed priority of discount fields, using the isGift/hasCoupon family of checks. The full-minus
 * methods write a "spend X, save Y" label when the coupon threshold exceeds the base price. They
 * read orgPrice, which dealPrice may overwrite, so call order affects their output.
 */
package com.zalvilor.commbiz.service.smt;

import com.zalvilor.utils.NumUtils;
import com.zalvilor.utils.smt.VO.GoodsVO;
import com.zalvilor.utils.smt.enums.GoodsSourceType;

import java.math.BigDecimal;

import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 商品价格工具类
 */
@Service
public class CommonPriceUtils {

    /**
     * 处理最终价格price
     *
     * @param goodsVO
     */
    public    void dealPrice(GoodsVO goodsVO) {

        //京东
        if (GoodsSourceType.JD_GOODS.getCode() == goodsVO.getSourceType()) {
            // 拼购价
            BigDecimal pinGouPrice = goodsVO.getPinGouPrice();
            // The group-buy price replaces the current price only when it is positive and strictly
            // lower, so a missing, zero or higher group-buy price leaves price and orgPrice
            // untouched; price is compared directly, so it must be set on JD goods whenever a
            // group-buy price is present.
            if (null != pinGouPrice && pinGouPrice.compareTo(new BigDecimal(0)) > 0 && pinGouPrice.compareTo(goodsVO.getPrice()) < 0) {
                // 默认不享受新人拼购价
                goodsVO.setNewUserEnjoy(false);
                // 判断是否属于新人拼购
                if(pinGouPrice.compareTo(new BigDecimal(2))<0){
                    // A group-buy price below 2 counts as the new-user offer: 1.9 sets
                    // newUserEnjoy to true, while 2.0 leaves it false.
                    goodsVO.setNewUserEnjoy(true);
                }
                // 现价
                goodsVO.setPrice(pinGouPrice);
                // 优惠券
                if (null != goodsVO.getCouponPrice()) {
                    // The coupon is deducted only if it does not exceed the group-buy price
                    // (compareTo < 1 means less than or equal), so this step cannot go negative:
                    // group-buy 15 and coupon 5 give price 10, while coupon 20 leaves price at 15.
                    // orgPrice is then set to the group-buy price, not the old list price, and
                    // later full-minus checks compare against it.
                    if (goodsVO.getCouponPrice() != null && goodsVO.getCouponPrice().compareTo(pinGouPrice) < 1) {
                        goodsVO.setPrice(pinGouPrice.subtract(goodsVO.getCouponPrice()));
                    }
                }
                // 原价
                goodsVO.setOrgPrice(pinGouPrice);
            }

            //礼金
            if (null != goodsVO.getSubType() && goodsVO.getSubType() == 2
                    && !StringUtils.isEmpty(goodsVO.getGiftPrice()) && goodsVO.getGiftPrice().compareTo(goodsVO.getPrice()) < 1) {
                // Gift money for sub-type 2 is applied after the group-buy and coupon steps, so it
                // is compared with the already reduced price: continuing from 10, a gift of 3
                // gives 7, while a gift of 12 is skipped. This check also runs when no group-buy
                // price applied, using the unchanged price.
                goodsVO.setPrice(goodsVO.getPrice().subtract(goodsVO.getGiftPrice()));
            }
        }

        // 拼多多
        if (GoodsSourceType.PDD_GOODS.getCode() == goodsVO.getSourceType()) {

            // For PDD, sub-type 2 uses giftPrice and every other sub-type, including null, uses
            // cashGiftAmount, so at most one of the two is deducted; each is skipped when it
            // exceeds the current price.
            if (null != goodsVO.getSubType() && goodsVO.getSubType() == 2) {
                // 拼多多施加商品礼金价格
                if (goodsVO.getGiftPrice() != null && goodsVO.getGiftPrice().compareTo(goodsVO.getPrice()) < 1) {
                    goodsVO.setPrice(goodsVO.getPrice().subtract(goodsVO.getGiftPrice()));
                }
            } else {
                // 拼多多施加实付红包价格
                if (null != goodsVO.getCashGiftAmount() && goodsVO.getCashGiftAmount().compareTo(goodsVO.getPrice()) < 1) {
                    goodsVO.setPrice(goodsVO.getPrice().subtract(goodsVO.getCashGiftAmount()));
                }
            }

            //拼多多大额券
            if(null != goodsVO.getBigCouponPrice() && null != goodsVO.getBigCouponQuota()) {
                // The big coupon's threshold is tested against the price after the gift or
                // red-packet deduction: price 100 with gift 10 gives 90, threshold 80 ≤ 90, so a
                // big coupon of 20 yields 70; with threshold 95 nothing is deducted. Only the
                // threshold is compared here, not the coupon amount itself.
                if(goodsVO.getBigCouponQuota().compareTo(goodsVO.getPrice())<1) {
                    goodsVO.setPrice(goodsVO.getPrice().subtract(goodsVO.getBigCouponPrice()));
                }
            }
        }

        // Runs for every source type, not just JD and PDD, and truncates rather than rounds to two
        // decimals: 12.349 becomes 12.34 and 12 becomes 12.00. A null price stays null.
        if (goodsVO.getPrice() != null) {
            goodsVO.setPrice(goodsVO.getPrice().setScale(2, BigDecimal.ROUND_DOWN));
        }

    }

    /**
     * 设置优惠券或者礼金的文案
     * @param goodsVO
     */
    public void setListCouponTxt(GoodsVO goodsVO){
        // Null input is ignored. Each platform branch sets couponTxt at most once; when no
        // discount applies, the existing text is kept, not cleared.
        if(goodsVO==null){
            return;
        }
        // 京东------------------------
        if(GoodsSourceType.JD_GOODS.getCode()==goodsVO.getSourceType()) {
            if(isGift(goodsVO)) {
                // The gift amount goes through NumUtils.formatNum, then stripTrailingZeros and
                // toPlainString; toPlainString keeps whole numbers readable, since 10.00 stripped
                // prints as 1E+1 with toString but as "10" here.
                String num = NumUtils.formatNum(goodsVO.getGiftPrice()).stripTrailingZeros().toPlainString();
                if(hasCoupon(goodsVO)) {
                    // Coupon amounts are rounded to whole yuan with HALF_DOWN, so 5.5 shows as 5
                    // and 5.6 as 6; the gift amount is formatted separately, giving text such as
                    // "3元礼金+5元券".
                    goodsVO.setCouponTxt(num+"元礼金"+"+"+goodsVO.getCouponPrice().setScale(0,BigDecimal.ROUND_HALF_DOWN)+"元券");
                }else {
                    goodsVO.setCouponTxt(num+"元礼金");
                }
            }else if(hasCoupon(goodsVO)) {
                // Without gift money a JD item shows only the coupon, for example "10元券".
                goodsVO.setCouponTxt(goodsVO.getCouponPrice().setScale(0,BigDecimal.ROUND_HALF_DOWN)+"元券");
            }
        }

        // 拼多多------------------------
        if(GoodsSourceType.PDD_GOODS.getCode()==goodsVO.getSourceType()){

            // PDD checks run in priority order: sub-type 2 gift, then red-packet amount, then
            // subsidy amount, then coupon alone; the first positive one decides the label.
            if(isGift(goodsVO)) {
                String num = NumUtils.formatNum(goodsVO.getGiftPrice()).stripTrailingZeros().toPlainString();
                if(hasCoupon(goodsVO)) {
                    goodsVO.setCouponTxt(num+"元礼金"+"+"+goodsVO.getCouponPrice().setScale(0,BigDecimal.ROUND_HALF_DOWN)+"元券");
                }else {
                    goodsVO.setCouponTxt(num+"元礼金");
                }

            }else if(hasCashGiftAmount(goodsVO)) {
                // The red-packet amount uses the same 礼金 wording as the gift and may be combined
                // with a coupon.
                String num = NumUtils.formatNum(goodsVO.getCashGiftAmount()).stripTrailingZeros().toPlainString();
                if(hasCoupon(goodsVO))
                {
                    goodsVO.setCouponTxt(num+"元礼金"+"+"+goodsVO.getCouponPrice().setScale(0,BigDecimal.ROUND_HALF_DOWN)+"元券");
                }else {
                    goodsVO.setCouponTxt(num+"元礼金");
                }

            }else if(hasExtraCouponAmount(goodsVO)) {
                // The subsidy amount is shown on its own even when a coupon is also present; the
                // coupon-only branch is reached only when no earlier amount is positive.
                String num = NumUtils.formatNum(goodsVO.getExtraCouponAmount()).stripTrailingZeros().toPlainString();
                goodsVO.setCouponTxt(num+"元礼金");
            }else if(hasCoupon(goodsVO)){
                goodsVO.setCouponTxt(goodsVO.getCouponPrice().setScale(0,BigDecimal.ROUND_HALF_DOWN)+"元券");
            }
        }

        // 唯品会------------------------
        if(GoodsSourceType.VIP_GOODS.getCode()==goodsVO.getSourceType()){

            // VIP and Suning goods get only a coupon label; gift and other fields are not
            // consulted for them.
            if(hasCoupon(goodsVO)) {
                goodsVO.setCouponTxt(goodsVO.getCouponPrice().setScale(0,BigDecimal.ROUND_HALF_DOWN)+"元券");
            }
        }

        // 苏宁易购------------------------
        if(GoodsSourceType.SN_GOODS.getCode()==goodsVO.getSourceType()){

            if(hasCoupon(goodsVO)) {
                goodsVO.setCouponTxt(goodsVO.getCouponPrice().setScale(0,BigDecimal.ROUND_HALF_DOWN)+"元券");
            }
        }

    }

    /**
     * 满减文案
     * @param goodsVO
     */
    public void setListFullMinusTxt(GoodsVO goodsVO){
        if(goodsVO==null){
            return;
        }

        // orgPrice is dereferenced in the JD and PDD checks once couponPrice and couponQuota are
        // both present, so it must be set by then; dealPrice may already have replaced it with the
        // group-buy price.
        BigDecimal orgPrice = goodsVO.getOrgPrice();
        BigDecimal couponQuota = goodsVO.getCouponQuota();

        // 京东------------------------
        if(GoodsSourceType.JD_GOODS.getCode()==goodsVO.getSourceType()){
            // The label is written only when the threshold is above the base price: orgPrice 39,
            // quota 50 and coupon 10 give "满50减10", while orgPrice 60 sets no text.
            // stripTrailingZeros with toPlainString turns 50.00 into "50".
            if(goodsVO.getCouponPrice() != null && couponQuota != null && orgPrice.compareTo(couponQuota)<0) {
                goodsVO.setFullMinusTxt("满"+couponQuota.stripTrailingZeros().toPlainString()+"减"+goodsVO.getCouponPrice().stripTrailingZeros().toPlainString());
            }
        }

        // 拼多多------------------------
        if(GoodsSourceType.PDD_GOODS.getCode()==goodsVO.getSourceType()){

            if(goodsVO.getCouponPrice() != null && couponQuota != null && orgPrice.compareTo(couponQuota)<0) {
                goodsVO.setFullMinusTxt("满"+couponQuota.stripTrailingZeros().toPlainString()+"减"+goodsVO.getCouponPrice().stripTrailingZeros().toPlainString());
            }
        }

        // 唯品会------------------------
        if(GoodsSourceType.VIP_GOODS.getCode()==goodsVO.getSourceType()){
            // VIP goods compare the threshold with vipPrice instead of orgPrice, and a null
            // vipPrice skips the label. Suning goods get no full-minus text.
            if(goodsVO.getCouponPrice() != null && couponQuota != null && goodsVO.getVipPrice()!=null && goodsVO.getVipPrice().compareTo(couponQuota)<0) {
                goodsVO.setFullMinusTxt("满"+couponQuota.stripTrailingZeros().toPlainString()+"减"+goodsVO.getCouponPrice().stripTrailingZeros().toPlainString());
            }
        }

    }

    //判断礼金是否存在
    private static boolean isGift(GoodsVO goodsVO) {
        // StringUtils.isEmpty on an object is true for null, so these checks amount to a null test
        // plus a strictly positive amount; a zero amount counts as absent. Gift money also
        // requires sub-type 2.
        if(null!=goodsVO.getSubType() && goodsVO.getSubType()==2 && !StringUtils.isEmpty(goodsVO.getGiftPrice()) && goodsVO.getGiftPrice().compareTo(BigDecimal.ZERO)>0) {
            return true;
        }
        return false;
    }
    //判断优惠券是否存在
    private static boolean hasCoupon(GoodsVO goodsVO) {
        if(!StringUtils.isEmpty(goodsVO.getCouponPrice()) && goodsVO.getCouponPrice().compareTo(BigDecimal.ZERO)>0) {
            return true;
        }
        return false;
    }
    //判断补贴是否存在
    private static boolean hasExtraCouponAmount(GoodsVO goodsVO) {
        if(!StringUtils.isEmpty(goodsVO.getExtraCouponAmount()) && goodsVO.getExtraCouponAmount().compareTo(BigDecimal.ZERO)>0) {
            return true;
        }
        return false;
    }
    //判断实付红包是否存在
    private static boolean hasCashGiftAmount(GoodsVO goodsVO) {
        if(!StringUtils.isEmpty(goodsVO.getCashGiftAmount()) && goodsVO.getCashGiftAmount().compareTo(BigDecimal.ZERO)>0) {
            return true;
        }
        return false;
    }
    //判断拼多多大额券
    private static boolean hasBigCoupon(GoodsVO goodsVO) {
        // Only the amount is checked here; the threshold bigCouponQuota that dealPrice uses plays
        // no part in the labels.
        if(!StringUtils.isEmpty(goodsVO.getBigCouponPrice()) && goodsVO.getBigCouponPrice().compareTo(BigDecimal.ZERO)>0) {
            return true;
        }
        return false;
    }


    //专属礼券相关

    /**
     *  设置优惠券文案（特价专区/猜你喜欢）
     * @param goodsVO
     */
    public static void setSpecialCouponTxt(GoodsVO goodsVO) {
        // Unlike the other methods this one is static, so it can be called without the Spring
        // bean; null input is ignored and existing text is kept when no branch matches.
        if(goodsVO==null){
            return;
        }

        // 京东------------------------
        if(GoodsSourceType.JD_GOODS.getCode()==goodsVO.getSourceType()) {
            // JD goods in this view show only the coupon, never gift money.
            if(hasCoupon(goodsVO)) {
                goodsVO.setCouponTxt(goodsVO.getCouponPrice().setScale(0,BigDecimal.ROUND_HALF_DOWN)+"元券");
            }
        }

        // 拼多多------------------------
        if(GoodsSourceType.PDD_GOODS.getCode()==goodsVO.getSourceType()){

            // For a PDD gift item the gift amount itself is not shown: with a coupon the text is
            // the coupon, plus the big coupon if present, e.g. "5元券+20元大额券"; without a coupon no
            // text is set, even if a big coupon exists.
            if(isGift(goodsVO)) {
                if(hasCoupon(goodsVO)) {
                    if(hasBigCoupon(goodsVO)) {
                        goodsVO.setCouponTxt(goodsVO.getCouponPrice().setScale(0,BigDecimal.ROUND_HALF_DOWN)+"元券"
                                + "+"+goodsVO.getBigCouponPrice().setScale(0,BigDecimal.ROUND_HALF_DOWN)+"元大额券");
                    }else {
                        goodsVO.setCouponTxt(goodsVO.getCouponPrice().setScale(0,BigDecimal.ROUND_HALF_DOWN)+"元券");
                    }

                }
            }else if(hasCashGiftAmount(goodsVO)) {
                String num = NumUtils.formatNum(goodsVO.getCashGiftAmount()).stripTrailingZeros().toPlainString();
                if(hasCoupon(goodsVO))
                {
                    // With a red packet, a regular coupon takes precedence over the big coupon, so
                    // only one is appended: red packet 3, coupon 5 and big coupon 20 give
                    // "3元礼金+5元券".
                    goodsVO.setCouponTxt(num+"元礼金"+"+"+goodsVO.getCouponPrice().setScale(0,BigDecimal.ROUND_HALF_DOWN)+"元券");
                }else if(hasBigCoupon(goodsVO)){
                    goodsVO.setCouponTxt(num+"元礼金"+"+"+goodsVO.getBigCouponPrice().setScale(0,BigDecimal.ROUND_HALF_DOWN)+"元大额券");
                }else{
                    goodsVO.setCouponTxt(num+"元礼金");
                }

            }else if(hasExtraCouponAmount(goodsVO)) {
                // The subsidy pairs only with the big coupon; a regular coupon is not shown in
                // this branch.
                String num = NumUtils.formatNum(goodsVO.getExtraCouponAmount()).stripTrailingZeros().toPlainString();
                if(hasBigCoupon(goodsVO)){
                    goodsVO.setCouponTxt(num+"元礼金"+"+"+goodsVO.getBigCouponPrice().setScale(0,BigDecimal.ROUND_HALF_DOWN)+"元大额券");
                }else {
                    goodsVO.setCouponTxt(num+"元礼金");
                }

            }else if(hasCoupon(goodsVO)){

                if(hasBigCoupon(goodsVO)){
                    goodsVO.setCouponTxt(goodsVO.getCouponPrice().setScale(0,BigDecimal.ROUND_HALF_DOWN)+"元券"+"+"+goodsVO.getBigCouponPrice().setScale(0,BigDecimal.ROUND_HALF_DOWN)+"元大额券");
                }else {
                    goodsVO.setCouponTxt(goodsVO.getCouponPrice().setScale(0,BigDecimal.ROUND_HALF_DOWN)+"元券");
                }

            }else if(hasBigCoupon(goodsVO)){
                // A big coupon alone is shown only when none of the earlier amounts is positive.
                goodsVO.setCouponTxt(goodsVO.getBigCouponPrice().setScale(0,BigDecimal.ROUND_HALF_DOWN)+"元大额券");
            }
        }

        // 唯品会------------------------
        if(GoodsSourceType.VIP_GOODS.getCode()==goodsVO.getSourceType()){

            if(hasCoupon(goodsVO)) {
                goodsVO.setCouponTxt(goodsVO.getCouponPrice().setScale(0,BigDecimal.ROUND_HALF_DOWN)+"元券");
            }
        }

        // 苏宁------------------------
        if(GoodsSourceType.SN_GOODS.getCode()==goodsVO.getSourceType()){

            if(hasCoupon(goodsVO)) {
                goodsVO.setCouponTxt(goodsVO.getCouponPrice().setScale(0,BigDecimal.ROUND_HALF_DOWN)+"元券");
            }
        }

    }

    /**
     *  设置满减文案（特价专区/猜你喜欢）
     * @param goodsVO
     */
    public void setSpecialFullMinusTxt(GoodsVO goodsVO){
        if(goodsVO==null){
            return;
        }
        // Same rules as the list version: JD and PDD compare the threshold with orgPrice, VIP with
        // vipPrice, and Suning gets no text.
        BigDecimal orgPrice = goodsVO.getOrgPrice();
        BigDecimal couponQuota = goodsVO.getCouponQuota();

        // 京东------------------------
        if(GoodsSourceType.JD_GOODS.getCode()==goodsVO.getSourceType()){
            if(goodsVO.getCouponPrice() != null && couponQuota != null && orgPrice.compareTo(couponQuota)<0) {
                goodsVO.setFullMinusTxt("满"+couponQuota.stripTrailingZeros().toPlainString()+"减"+goodsVO.getCouponPrice().stripTrailingZeros().toPlainString());
            }
        }

        // 拼多多------------------------
        if(GoodsSourceType.PDD_GOODS.getCode()==goodsVO.getSourceType()){

            if(goodsVO.getCouponPrice() != null && couponQuota != null && orgPrice.compareTo(couponQuota)<0) {
                goodsVO.setFullMinusTxt("满"+couponQuota.stripTrailingZeros().toPlainString()+"减"+goodsVO.getCouponPrice().stripTrailingZeros().toPlainString());
            }
        }

        // 唯品会------------------------
        if(GoodsSourceType.VIP_GOODS.getCode()==goodsVO.getSourceType()){
            if(goodsVO.getCouponPrice() != null && couponQuota != null && goodsVO.getVipPrice()!=null && goodsVO.getVipPrice().compareTo(couponQuota)<0) {
                goodsVO.setFullMinusTxt("满"+couponQuota.stripTrailingZeros().toPlainString()+"减"+goodsVO.getCouponPrice().stripTrailingZeros().toPlainString());
            }
        }

    }


    /**
     *  设置优惠券文案（商品详情）
     * @param goodsVO
     */
    public void setDetailCouponTxt(GoodsVO goodsVO) {

        // 京东------------------------
        if(GoodsSourceType.JD_GOODS.getCode()==goodsVO.getSourceType()) {
            // goodsVO is dereferenced at once, with no early return for null as in the other
            // methods, so callers must pass a non-null object.
            if(isGift(goodsVO)) {
                String num = NumUtils.formatNum(goodsVO.getGiftPrice()).stripTrailingZeros().toPlainString();
                if(hasCoupon(goodsVO)) {
                    goodsVO.setCouponTxt(num+"元礼金"+"+"+goodsVO.getCouponPrice().setScale(0,BigDecimal.ROUND_HALF_DOWN)+"元券");
                }else {
                    goodsVO.setCouponTxt(num+"元礼金");
                }
            }else if(hasCoupon(goodsVO)) {
                // A coupon shown alone uses the longer 元优惠券 wording in this view, e.g. "10元优惠券",
                // while a coupon appended after gift money keeps 元券.
                goodsVO.setCouponTxt(goodsVO.getCouponPrice().setScale(0,BigDecimal.ROUND_HALF_DOWN)+"元优惠券");
            }
        }

        // 拼多多------------------------
        if(GoodsSourceType.PDD_GOODS.getCode()==goodsVO.getSourceType()){

            // PDD gift items here do show the gift amount and fall back from coupon to big coupon,
            // so at most one extra is appended: gift 3 with big coupon 20 and no coupon gives
            // "3元礼金+20元大额券".
            if(isGift(goodsVO)) {
                String num = NumUtils.formatNum(goodsVO.getGiftPrice()).stripTrailingZeros().toPlainString();
                if(hasCoupon(goodsVO)) {
                    goodsVO.setCouponTxt(num+"元礼金"+"+"+goodsVO.getCouponPrice().setScale(0,BigDecimal.ROUND_HALF_DOWN)+"元券");
                }else if(hasBigCoupon(goodsVO)) {
                    goodsVO.setCouponTxt(num+"元礼金"+"+"+goodsVO.getBigCouponPrice().setScale(0,BigDecimal.ROUND_HALF_DOWN)+"元大额券");
                }else {
                    goodsVO.setCouponTxt(num+"元礼金");
                }

            }else if(hasCashGiftAmount(goodsVO)) {
                String num = NumUtils.formatNum(goodsVO.getCashGiftAmount()).stripTrailingZeros().toPlainString();
                if(hasCoupon(goodsVO))
                {
                    goodsVO.setCouponTxt(num+"元礼金"+"+"+goodsVO.getCouponPrice().setScale(0,BigDecimal.ROUND_HALF_DOWN)+"元券");
                }else if(hasBigCoupon(goodsVO)){
                    goodsVO.setCouponTxt(num+"元礼金"+"+"+goodsVO.getBigCouponPrice().setScale(0,BigDecimal.ROUND_HALF_DOWN)+"元大额券");
                }else{
                    goodsVO.setCouponTxt(num+"元礼金");
                }

            }else if(hasExtraCouponAmount(goodsVO)) {
                String num = NumUtils.formatNum(goodsVO.getExtraCouponAmount()).stripTrailingZeros().toPlainString();
                if(hasBigCoupon(goodsVO)){
                    goodsVO.setCouponTxt(num+"元礼金"+"+"+goodsVO.getBigCouponPrice().setScale(0,BigDecimal.ROUND_HALF_DOWN)+"元大额券");
                }else {
                    goodsVO.setCouponTxt(num+"元礼金");
                }

            }else if(hasCoupon(goodsVO)){

                if(hasBigCoupon(goodsVO)){
                    // Coupon plus big coupon reads, for example, "5元优惠券+20元大额券".
                    goodsVO.setCouponTxt(goodsVO.getCouponPrice().setScale(0,BigDecimal.ROUND_HALF_DOWN)+"元优惠券"+"+"+goodsVO.getBigCouponPrice().setScale(0,BigDecimal.ROUND_HALF_DOWN)+"元大额券");
                }else {
                    goodsVO.setCouponTxt(goodsVO.getCouponPrice().setScale(0,BigDecimal.ROUND_HALF_DOWN)+"元优惠券");
                }

            }else if(hasBigCoupon(goodsVO)){
                goodsVO.setCouponTxt(goodsVO.getBigCouponPrice().setScale(0,BigDecimal.ROUND_HALF_DOWN)+"元大额券");
            }
        }

        // 唯品会------------------------
        if(GoodsSourceType.VIP_GOODS.getCode()==goodsVO.getSourceType()){

            // VIP and Suning detail labels use the same 元优惠券 wording for a lone coupon.
            if(hasCoupon(goodsVO)) {
                goodsVO.setCouponTxt(goodsVO.getCouponPrice().setScale(0,BigDecimal.ROUND_HALF_DOWN)+"元优惠券");
            }
        }

        // 苏宁------------------------
        if(GoodsSourceType.SN_GOODS.getCode()==goodsVO.getSourceType()){

            if(hasCoupon(goodsVO)) {
                goodsVO.setCouponTxt(goodsVO.getCouponPrice().setScale(0,BigDecimal.ROUND_HALF_DOWN)+"元优惠券");
            }
        }

    }

    /**
     *  设置满减文案（商品详情）
     * @param goodsVO
     */
    public  void setDetailFullMinusTxt(GoodsVO goodsVO) {
        if(goodsVO==null){
            return;
        }
        // The three full-minus methods apply identical checks, so they produce the same text for
        // the same input.
        BigDecimal orgPrice = goodsVO.getOrgPrice();
        BigDecimal couponQuota = goodsVO.getCouponQuota();

        // 京东------------------------
        if(GoodsSourceType.JD_GOODS.getCode()==goodsVO.getSourceType()){
            if(goodsVO.getCouponPrice() != null && couponQuota != null && orgPrice.compareTo(couponQuota)<0) {
                goodsVO.setFullMinusTxt("满"+couponQuota.stripTrailingZeros().toPlainString()+"减"+goodsVO.getCouponPrice().stripTrailingZeros().toPlainString());
            }
        }

        // 拼多多------------------------
        if(GoodsSourceType.PDD_GOODS.getCode()==goodsVO.getSourceType()){

            if(goodsVO.getCouponPrice() != null && couponQuota != null && orgPrice.compareTo(couponQuota)<0) {
                goodsVO.setFullMinusTxt("满"+couponQuota.stripTrailingZeros().toPlainString()+"减"+goodsVO.getCouponPrice().stripTrailingZeros().toPlainString());
            }
        }

        // 唯品会------------------------
        if(GoodsSourceType.VIP_GOODS.getCode()==goodsVO.getSourceType()){
            if(goodsVO.getCouponPrice() != null && couponQuota != null && goodsVO.getVipPrice()!=null && goodsVO.getVipPrice().compareTo(couponQuota)<0) {
                goodsVO.setFullMinusTxt("满"+couponQuota.stripTrailingZeros().toPlainString()+"减"+goodsVO.getCouponPrice().stripTrailingZeros().toPlainString());
            }
        }

    }





}
