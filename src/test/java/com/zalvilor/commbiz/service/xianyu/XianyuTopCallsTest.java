/*
 * Checks XianyuClientBizService's material tabs, goods lists, item detail, link conversion and
 * income-detail calls against the gateway the test context uses. The secret and session key are
 * written into Redis before each test. Each answer is unwrapped twice with getResult, and only
 * chosen fields are compared, in order. OutputCaptureExtension lets the last test read what the
 * static main method prints.
 */
package com.zalvilor.commbiz.service.xianyu;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

import com.zalvilor.commbiz.TestHostApplication;

import java.util.Date;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.data.redis.core.StringRedisTemplate;

/** J24: the Xianyu affiliate calls against the TOP gateway stand-in. */
@SpringBootTest(classes = TestHostApplication.class)
@ExtendWith(OutputCaptureExtension.class)
class XianyuTopCallsTest {
    @Autowired
    XianyuClientBizService service;
    @Autowired
    StringRedisTemplate redis;

    @BeforeEach
    void secretAndSession() {
        // Written before every test so each call finds both values.
        redis.opsForValue().set("xianyu_app_secret", "xianyu-secret");
        redis.opsForValue().set("xianyu_sessionkey", "xianyu-session");
    }

    @Test
    void tabsGoodsAndDetail() {
        assertThat(service.queryMaterialTabList().getResult().getResult()).extracting("tabName").containsExactly("推荐", "数码", "图书");
        // The last argument here is a single space; exactly 7301 and 7302 come back, in that
        // order.
        assertThat(service.queryMaterialGoodsList(1L, 2L, "数码", " ").getResult().getResult()).extracting("itemId").containsExactly("7301", "7302");
        assertThat(service.queryMaterialGoodsList(1L, 10L, null, "闲置").getResult().getResult()).extracting("itemId").containsExactly("7303", "7501");
        assertThat(service.queryMaterialGoodsDetail("7401").getResult().getResult()).extracting("title", "price")
                .containsExactly(tuple("二手 三体 全三册", "45.00"));
    }

    @Test
    void linkConvertSendsTheMaterialOfItsType() {
        String list = "https://m.goofish.com/l/a,https://m.goofish.com/l/b";
        // Type 1 converts the item id, type 3 the campaign id and type 4 each link in the comma
        // list; the first argument is added as subPublisherId.
        assertThat(service.generalLinkConvert(9001L, 1, "7301", "C501", list).getResult().getResult()).extracting("url")
                .containsExactly("https://h5.m.goofish.com/item?id=7301&subPublisherId=9001");
        assertThat(service.generalLinkConvert(9001L, 3, "7301", "C501", list).getResult().getResult()).extracting("url")
                .containsExactly("https://h5.m.goofish.com/campaign?campaignId=C501&subPublisherId=9001");
        // The list is split at the comma and each link converted separately, in order.
        assertThat(service.generalLinkConvert(9001L, 4, "7301", "C501", list).getResult().getResult()).extracting("url")
                .containsExactly("https://m.goofish.com/l/a?subPublisherId=9001", "https://m.goofish.com/l/b?subPublisherId=9001");
        // type 2 sends no material: nothing to convert
        assertThat(service.generalLinkConvert(9001L, 2, "7301", "C501", list).getResult().getSuccess()).isFalse();
    }

    @Test
    void incomeDetailsWithinTimesAndState() {
        // B1003 was created exactly at the end bound, so a bill at that instant is included.
        assertThat(service.queryIncomeDetails(1L, 10L, null, 1714521600000L, 1717200000000L).getResult().getResult())
                .extracting("billId").containsExactly("B1001", "B1002", "B1003");
        // createTime comes back as a Date equal to that epoch millisecond value, and amount as a
        // string with two decimals.
        assertThat(service.queryIncomeDetails(2L, 1L, 2L, null, null).getResult().getResult()).extracting("billId", "amount", "createTime")
                .containsExactly(tuple("B1003", "20.00", new Date(1717200000000L)));
    }

    @Test
    void mainPrintsTheTabsAnswer(CapturedOutput output) {
        // main is static and runs outside the Spring context; it prints the raw JSON answer of the
        // tabs call.
        XianyuClientBizService.main(new String[0]);
        // Substrings are matched literally, so the space after each colon in the printed JSON must
        // be kept.
        assertThat(output.getOut()).contains("{\"alibaba_idle_affiliate_material_guide_get_response\"", "\"tab_name\": \"图书\"");
    }
}
