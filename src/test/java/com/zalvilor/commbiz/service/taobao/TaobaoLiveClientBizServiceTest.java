/*
 * Checks TaobaoLiveClientBizService's goods queries and promotion deep links against the gateway
 * the test context points it at. Each test first writes the secret and session key into Redis,
 * which the service uses for its calls, and the failure test removes the session key to get error
 * answers. The checks pin which failures come back as an unsuccessful result, which throw
 * ServiceException and which return null.
 */
package com.zalvilor.commbiz.service.taobao;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.zalvilor.commbiz.TestHostApplication;
import com.zalvilor.exception.ServiceException;
import com.zalvilor.pojo.PartnersBaseDTO;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;

/** J23: Taobao Live goods and deep links from the TOP gateway stand-in. */
@SpringBootTest(classes = TestHostApplication.class)
class TaobaoLiveClientBizServiceTest {
    /**
     * Base of the link getPromotionInfo returns; its query parameters follow in a fixed order.
     */
    static final String DEEP_LINK = "https://huodong.taobao.com/wow/z/tblive/deeplink";

    @Autowired
    TaobaoLiveClientBizService service;
    @Autowired
    StringRedisTemplate redis;

    @BeforeEach
    void secretAndSession() {
        // Written before each test because failedAnswers deletes the session key.
        redis.opsForValue().set("taobao_live_secret", "live-secret");
        redis.opsForValue().set("taobao_live_goods_sessionkey", "live-session");
    }

    @Test
    void goodsAndDeepLinks() {
        // containsExactly fails on any extra or reordered object id.
        assertThat(service.queryGoodsList(2L, 2L, 3L, null).getResult().getModel().getList()).extracting("objectId").containsExactly("6703");
        assertThat(service.queryGoodsList(1L, 10L, null, "1,2").getResult().getModel().getList()).extracting("objectId").containsExactly("6801", "6901");
        // Titles are compared as returned, so the gateway's data fixes the expected text.
        assertThat(service.queryLiveGoodsInfo(null, 6702L).getResult().getModel().getList()).extracting("title").containsExactly("直播间秒杀 电热水壶");
        // type 1 holds no object 6702: an empty list passes
        assertThat(service.queryLiveGoodsInfo(1, 6702L).getResult().getModel().getList()).isEmpty();

        PartnersBaseDTO partner = new PartnersBaseDTO();
        partner.setRelationId(2718L);
        // The partner's relation id becomes rid, and the plan id, link type and scene id fill the
        // other parameters.
        String link = service.getPromotionInfo(partner, 880L, 1L, "scene-1").getResult().getModel();
        assertThat(link).isEqualTo(DEEP_LINK + "?planId=880&rid=2718&linkType=1&sceneId=scene-1");
        // Only the rid value changes: the link comes back with 3141 in place of 2718.
        assertThat(service.transPromotionInfo(3141L, link).getResult().getModel()).isEqualTo(link.replace("2718", "3141"));
    }

    /** Without a session key the gateway answers an error_response. */
    @Test
    void failedAnswers() {
        redis.delete("taobao_live_goods_sessionkey");
        // The goods list reports failure through isSuccess rather than throwing, unlike the next
        // two calls.
        assertThat(service.queryGoodsList(1L, 10L, 3L, null).isSuccess()).isFalse();
        assertThatThrownBy(() -> service.queryLiveGoodsInfo(3, 6701L)).isInstanceOf(ServiceException.class);
        assertThatThrownBy(() -> service.getPromotionInfo(new PartnersBaseDTO(), 880L, 1L, "s")).isInstanceOf(ServiceException.class);
        // transPromotionInfo answers null on failure.
        assertThat(service.transPromotionInfo(3141L, DEEP_LINK)).isNull();
    }
}
