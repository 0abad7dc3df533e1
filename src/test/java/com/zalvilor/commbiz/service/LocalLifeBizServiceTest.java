/*
 * Tests LocalLifeBizService.getElmPromotionActivityUrl on a TOP client built by generateTbClient
 * with fixed key, secret and timeout values. A known activity yields a map of links whose query
 * carries the activity id, pid and sid, and its H5 link is also shortened into h5ShareUrl.
 * Failures come back as status 503. An error result code gives one message and a transport failure
 * gives another.
 */
package com.zalvilor.commbiz.service;

import static org.assertj.core.api.Assertions.assertThat;

import com.zalvilor.commbiz.TestHostApplication;
import com.zalvilor.utils.JsonResult;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.util.DigestUtils;

/** J15: Ele.me activity links from the TOP gateway stand-in, the H5 one shortened by the short-link stand-in. */
@SpringBootTest(classes = TestHostApplication.class)
class LocalLifeBizServiceTest {
    @Autowired
    LocalLifeBizService service;

    /**
     * sid 42 and pid mm_1_2 reappear in every expected link. The gateway argument lets one test
     * point the client at an address where nothing listens.
     */
    JsonResult activity(String gateway, String activityId) {
        return service.getElmPromotionActivityUrl(service.generateTbClient(gateway, "ele-key", "ele-secret", 1000, 3000), "42", activityId, "mm_1_2");
    }

    @Test
    void activityLinksCarryPidAndSid() {
        String ids = "?activityId=10144&pid=mm_1_2&sid=42", h5 = "https://h5.ele.me/adminiappsub/pages/h5/index" + ids;
        assertThat((Map) activity(TaobaoHuashengClient.SERVER_URL, "10144").getData()).containsEntry("id", "10144")
                .containsEntry("title", "饿了么天天领红包").containsEntry("h5Url", h5).containsEntry("wxPath", "commercialize/pages/taoke-guide/index" + ids)
                .containsEntry("h5ShareUrl", "https://kzurl.cn/" + DigestUtils.md5DigestAsHex(h5.getBytes()).substring(0, 8));
    }

    @Test
    void noH5UrlNoShareUrlAndFailuresGive503() {
        // When the activity has no H5 link, h5Url is present with a null value and h5ShareUrl is
        // left out.
        assertThat((Map) activity(TaobaoHuashengClient.SERVER_URL, "10159").getData()).containsEntry("h5Url", null)
                .containsKey("alipayMiniUrl").doesNotContainKey("h5ShareUrl");
        // an activity the platform does not know: a non-zero result code
        assertThat(activity(TaobaoHuashengClient.SERVER_URL, "99999")).extracting(JsonResult::getStatus, JsonResult::getMsg)
                .containsExactly(503, "请求联盟接口失败");
        // nothing listens on port 1: the client's ApiException
        assertThat(activity("http://127.0.0.1:1/router/rest", "10144")).extracting(JsonResult::getStatus, JsonResult::getMsg)
                .containsExactly(503, "失败：请联系管理员");
    }
}
