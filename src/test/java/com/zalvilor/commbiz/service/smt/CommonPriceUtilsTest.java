/*
 * Checks CommonPriceUtils, which turns a GoodsVO's price, coupon, gift and quota amounts into a
 * final price and into the coupon and full-minus texts for list, special and detail views. Helpers
 * build a GoodsVO from positional amount strings and read couponTxt back after a setter runs, so
 * each case fits on one line. dealPrice sets orgPrice from the pin-gou price, and the full-minus
 * texts compare that orgPrice, or vipPrice for VIP goods, against the coupon quota, so the first
 * test runs dealPrice before setListFullMinusTxt.
 */
package com.zalvilor.commbiz.service.smt;

import static com.zalvilor.utils.smt.enums.GoodsSourceType.JD_GOODS;
import static com.zalvilor.utils.smt.enums.GoodsSourceType.PDD_GOODS;
import static com.zalvilor.utils.smt.enums.GoodsSourceType.VIP_GOODS;
import static org.assertj.core.api.Assertions.assertThat;

import com.zalvilor.commbiz.TestHostApplication;
import com.zalvilor.utils.smt.VO.GoodsVO;
import com.zalvilor.utils.smt.enums.GoodsSourceType;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.function.Consumer;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

/** J22: final goods price and coupon / full-minus texts. */
@SpringBootTest(classes = TestHostApplication.class)
class CommonPriceUtilsTest {
    @Autowired
    private CommonPriceUtils priceUtils;

    static BigDecimal bd(String v) {
        // Null stays null, so an omitted amount leaves its field unset.
        return v == null ? null : new BigDecimal(v);
    }

    /** Amounts in order: price, coupon, gift, cash gift, extra coupon, big coupon; couponTxt starts as "old". */
    static GoodsVO vo(GoodsSourceType type, Integer subType, String... amounts) {
        GoodsVO vo = new GoodsVO();
        vo.setSourceType(type.getCode());
        vo.setSubType(subType);
        // copyOf pads missing trailing amounts with null, so callers may pass fewer than six
        // strings.
        String[] a = Arrays.copyOf(amounts, 6);
        vo.setPrice(bd(a[0]));
        vo.setCouponPrice(bd(a[1]));
        vo.setGiftPrice(bd(a[2]));
        vo.setCashGiftAmount(bd(a[3]));
        vo.setExtraCouponAmount(bd(a[4]));
        vo.setBigCouponPrice(bd(a[5]));
        // A marker text: a setter that leaves couponTxt alone is seen by reading back old.
        vo.setCouponTxt("old");
        return vo;
    }

    static String txt(Consumer<GoodsVO> setter, GoodsVO vo) {
        // Runs the setter on vo and returns the text it left there.
        setter.accept(vo);
        return vo.getCouponTxt();
    }

    private GoodsVO deal(GoodsVO vo, String pinGouPrice) {
        vo.setPinGouPrice(bd(pinGouPrice));
        // dealPrice works on the same object, which is returned so calls can be chained.
        priceUtils.dealPrice(vo);
        return vo;
    }

    @Test
    void jdPinGouCouponAndGiftGoods() {
        GoodsVO vo = vo(JD_GOODS, 2, "30.00", "5.5", "3");
        vo.setCouponQuota(bd("99"));
        deal(vo, "25.50");
        priceUtils.setListFullMinusTxt(vo);

        // toPlainString pins the scale too: 25.50 − 5.5 − 3 = 17.00.
        assertThat(vo.getPrice().toPlainString()).isEqualTo("17.00");
        assertThat(vo.getOrgPrice()).isEqualByComparingTo("25.50");
        assertThat(vo.getNewUserEnjoy()).isFalse();
        // An exact half is shown rounded down in the coupon text, 5.5 as 5 here and 2.5 as 2 for
        // PDD, while 5.6 shows as 6; the full-minus text keeps 5.5.
        assertThat(txt(priceUtils::setListCouponTxt, vo)).isEqualTo("3元礼金+5元券");
        assertThat(vo.getFullMinusTxt()).isEqualTo("满99减5.5");
    }

    @Test
    void jdCouponEqualToPinGouPriceAndPinGouLimits() {
        // the coupon takes the price to 0, so the gift (1) exceeds it and is not taken off
        assertThat(deal(vo(JD_GOODS, 2, "12", "10", "1"), "10").getPrice().toPlainString()).isEqualTo("0.00");
        // a pin-gou price below 2 is the new-user price; the price is cut, not rounded
        GoodsVO newUser = deal(vo(JD_GOODS, null, "20"), "1.999");
        assertThat(newUser.getNewUserEnjoy()).isTrue();
        assertThat(newUser.getPrice().toPlainString()).isEqualTo("1.99");
        // a pin-gou price not below the price is ignored
        assertThat(deal(vo(JD_GOODS, null, "20"), "20").getNewUserEnjoy()).isNull();
    }

    @Test
    void pddGiftExcludesCashGiftAndBigCouponNeedsReducedPrice() {
        // Each row is subtype, big-coupon quota and expected price. Subtype 2 takes the gift: 30 −
        // 5 − 10 = 15.00; subtype 1 takes the cash gift instead: 30 − 4 − 10 = 16.00; with quota
        // 27 the reduced price of 26 falls short, so the big coupon is not taken.
        String[][] cases = {{"2", "20", "15.00"}, {"1", "20", "16.00"}, {"1", "27", "26.00"}};
        for (String[] c : cases) {
            GoodsVO vo = vo(PDD_GOODS, Integer.valueOf(c[0]), "30", null, "5", "4", null, "10");
            vo.setBigCouponQuota(bd(c[1]));
            assertThat(deal(vo, null).getPrice().toPlainString()).as(c[0] + "/" + c[1]).isEqualTo(c[2]);
        }
    }

    @Test
    void pddListCouponTextPrecedence() {
        Consumer<GoodsVO> listTxt = priceUtils::setListCouponTxt;
        // Subtype 2 shows the gift beside the coupon; subtype 1 shows the cash gift instead, with
        // its trailing zero dropped.
        assertThat(txt(listTxt, vo(PDD_GOODS, 2, "30", "3", "5", "4", "6"))).isEqualTo("5元礼金+3元券");
        assertThat(txt(listTxt, vo(PDD_GOODS, 1, "30", "2.5", "5", "4.50", "6"))).isEqualTo("4.5元礼金+2元券");
        // With neither gift set, the extra coupon is shown on its own and the coupon of 3 is left
        // out.
        assertThat(txt(listTxt, vo(PDD_GOODS, 1, "30", "3", null, null, "6"))).isEqualTo("6元礼金");
        assertThat(txt(listTxt, vo(PDD_GOODS, 1, "30", "5.6"))).isEqualTo("6元券");
        // A zero gift and no coupon leave the text untouched.
        assertThat(txt(listTxt, vo(PDD_GOODS, 2, "30", null, "0"))).isEqualTo("old");
    }

    @Test
    void specialAndDetailCouponTexts() {
        // setSpecialCouponTxt is static and setDetailCouponTxt an instance method; both write
        // couponTxt.
        Consumer<GoodsVO> special = CommonPriceUtils::setSpecialCouponTxt;
        Consumer<GoodsVO> detail = priceUtils::setDetailCouponTxt;
        // The special JD text shows only the coupon, not the gift of 3.
        assertThat(txt(special, vo(JD_GOODS, 2, "30", "5", "3"))).isEqualTo("5元券");
        assertThat(txt(detail, vo(JD_GOODS, 1, "30", "5", "3"))).isEqualTo("5元优惠券");
        assertThat(txt(special, vo(PDD_GOODS, 2, "30", "5", "3", null, null, "10"))).isEqualTo("5元券+10元大额券");
        // Without a coupon the special setter writes nothing even though a big coupon exists,
        // while the detail setter below still shows gift and big coupon.
        assertThat(txt(special, vo(PDD_GOODS, 2, "30", null, "3", null, null, "10"))).isEqualTo("old");
        assertThat(txt(detail, vo(PDD_GOODS, 2, "30", null, "3", null, null, "10"))).isEqualTo("3元礼金+10元大额券");
    }

    @Test
    void fullMinusOnlyBelowQuota() {
        GoodsVO atQuota = vo(JD_GOODS, 1, "99", "10");
        atQuota.setOrgPrice(bd("99"));
        atQuota.setCouponQuota(bd("99"));
        priceUtils.setListFullMinusTxt(atQuota);
        // orgPrice equal to the quota gives no text; only a price strictly below it does.
        assertThat(atQuota.getFullMinusTxt()).isNull();

        // VIP looks at vipPrice, not orgPrice
        GoodsVO vip = vo(VIP_GOODS, 1, "200", "10.50");
        vip.setOrgPrice(bd("200"));
        vip.setCouponQuota(bd("60.00"));
        priceUtils.setSpecialFullMinusTxt(vip);
        // vipPrice is still unset and orgPrice is ignored for VIP, so no text.
        assertThat(vip.getFullMinusTxt()).isNull();
        vip.setVipPrice(bd("50"));
        priceUtils.setDetailFullMinusTxt(vip);
        // vipPrice 50 is below the quota 60; both amounts show with trailing zeros stripped.
        assertThat(vip.getFullMinusTxt()).isEqualTo("满60减10.5");

        // a quota without a coupon amount gives no text
        GoodsVO noCoupon = vo(PDD_GOODS, 1, "30");
        noCoupon.setOrgPrice(bd("30"));
        noCoupon.setCouponQuota(bd("99"));
        priceUtils.setSpecialFullMinusTxt(noCoupon);
        priceUtils.setDetailFullMinusTxt(noCoupon);
        assertThat(noCoupon.getFullMinusTxt()).isNull();
    }
}
