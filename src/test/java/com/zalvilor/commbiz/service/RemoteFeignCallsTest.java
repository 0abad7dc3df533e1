/*
 * Calls the Feign clients other modules use directly, through their Spring-built beans, and checks
 * what each remote endpoint answers. Each call returns a JsonResult whose data arrives as plain
 * maps and lists, hence the casts. The tests cover user invite codes and commission config, saved
 * goods ids, goods mapping pushes sent as a body and as a parameter, and the operate service's
 * lookups and saved messages.
 */
package com.zalvilor.commbiz.service;

import static org.assertj.core.api.Assertions.assertThat;

import com.zalvilor.commbiz.TestHostApplication;
import com.zalvilor.commbiz.service.taobao.GoodsServiceFeign;
import com.zalvilor.pojo.GoodsMappingRelationBase;
import com.zalvilor.utils.JsonResult;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

/**
 * The Feign methods hosts call directly (J27), each through the Spring-built client against its
 * stand-in.
 */
@SpringBootTest(classes = TestHostApplication.class)
class RemoteFeignCallsTest {
    @Autowired
    private ChannelRelationFeign channelRelationFeign;
    @Autowired
    private CommDictFeign commDictFeign;
    @Autowired
    private GoodsServiceFeign goodsServiceFeign;
    @Autowired
    private OperateServiceFeign operateServiceFeign;

    @Test
    void userServiceAnswersByUserIdAndSourceType() {
        // User 927001 has two custom codes, returned in order. User 927002 has none and gets an
        // empty list rather than null.
        JsonResult codes = channelRelationFeign.getUserCustomInvitecodes(927001L);
        assertThat(codes.getStatus()).isEqualTo(200);
        assertThat((List<Map<String, Object>>) codes.getData())
                .extracting(c -> c.get("inviteCode")).containsExactly("FEIGN1", "FEIGN2");
        assertThat((List<?>) channelRelationFeign.getUserCustomInvitecodes(927002L).getData()).isEmpty();

        Map<String, Object> commission = (Map<String, Object>) channelRelationFeign.getUserCommissionBySourceType(3).getData();
        // Numbers come back as the parsed JSON types, an Integer for 3 and a Double for 0.5, so
        // the expected values use those types.
        assertThat(commission).containsEntry("sourceType", 3).containsEntry("operatorRate", 0.5);
    }

    @Test
    void goodsServiceKeepsSavedJdGoodsIds() {
        // Saving echoes the id back as data. The map read afterwards holds it next to an entry
        // this test did not save.
        assertThat(commDictFeign.saveJdOrgGoodsId("927100", "https://item.jd.com/927100.html").getData()).isEqualTo("927100");
        assertThat((Map<String, Object>) commDictFeign.queryJdOrgGoodsIds().getData())
                .containsEntry("927100", "https://item.jd.com/927100.html")
                .containsKey("100012043978");
    }

    @Test
    void goodsMappingRelationsGoAsBodyAndAsParameter() {
        GoodsMappingRelationBase relation = new GoodsMappingRelationBase();
        relation.setGoodsUniqueId("feign-927101");
        // pushMsg sends the relation as the request body and answers with it, including the id set
        // above.
        assertThat((Map<String, Object>) goodsServiceFeign.pushMsg(relation).getData())
                .containsEntry("goodsUniqueId", "feign-927101");
        // feign-927101, pushed just above, reports pushed true, while feign-927102 reports false.
        assertThat((Map<String, Object>) goodsServiceFeign.pushRelMsg("feign-927101").getData())
                .containsEntry("pushed", true);
        assertThat((Map<String, Object>) goodsServiceFeign.pushRelMsg("feign-927102").getData())
                .containsEntry("goodsUniqueId", "feign-927102").containsEntry("pushed", false);
    }

    @Test
    void operateServiceAnswersFromParametersAndMaps() {
        // The numeric userId comes back as an Integer, so the expected value is an int.
        assertThat((Map<String, Object>) operateServiceFeign.firstBuyOrderReset(927200L).getData())
                .containsEntry("userId", 927200);
        assertThat((List<Map<String, Object>>) operateServiceFeign.queryAllOnlineTopCategory().getData())
                .extracting(c -> c.get("name")).containsExactly("美食", "丽人");
        assertThat((List<Map<String, Object>>) operateServiceFeign.queryCityListByProvince("浙江省").getData())
                .extracting(c -> c.get("cityName")).containsExactly("杭州市", "宁波市");
        // queryCity takes a map as its argument and answers with the id of the named city.
        assertThat((Map<String, Object>) operateServiceFeign.queryCity(Map.of("cityName", "南京市")).getData())
                .containsEntry("cityId", "320100");

        Map<String, Object> first = (Map<String, Object>) operateServiceFeign.saveSendMsg(Map.of("phone", "13800927201", "content", "验证码 1234")).getData();
        Map<String, Object> second = (Map<String, Object>) operateServiceFeign.saveSendMsg(Map.of("phone", "13800927202")).getData();
        assertThat(first).containsEntry("phone", "13800927201").containsEntry("content", "验证码 1234");
        // Saved messages get consecutive ids, so the second save's id is one more than the first.
        assertThat((Integer) second.get("id")).isEqualTo((Integer) first.get("id") + 1);

        // The month and platform entries of the map select the list, and a single activity is
        // expected back.
        assertThat((List<Map<String, Object>>) operateServiceFeign.getActivityList(Map.of("month", "2024-06", "platform", "tb")).getData())
                .extracting(a -> a.get("title")).containsExactly("618大促");
        assertThat((Map<String, Object>) operateServiceFeign.getActivityConfigDetail().getData()).containsEntry("title", "活动日历");
        assertThat((List<Map<String, Object>>) operateServiceFeign.getRecommendPoster().getData())
                .extracting(p -> p.get("id")).containsExactly(1);
    }
}
