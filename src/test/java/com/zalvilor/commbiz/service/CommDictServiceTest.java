/*
 * Tests CommDictService's lookup order and caching against Redis and the goods service. A single
 * entry is looked up first in a local map, then in Redis, then remotely, and a remote hit is
 * cached in Redis for a day. Type lists are cached for about three minutes. The nested class makes
 * the goods service unreachable to show the default value and the 503 answer.
 */
package com.zalvilor.commbiz.service;

import static org.assertj.core.api.Assertions.assertThat;

import com.zalvilor.commbiz.TestHostApplication;
import com.zalvilor.pojo.CommDictDTO;
import com.zalvilor.utils.JsonResult;

import java.math.BigDecimal;
import java.util.List;

import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.test.context.TestPropertySource;

@SpringBootTest(classes = TestHostApplication.class)
class CommDictServiceTest {
    @Autowired
    private CommDictService commDictService;
    @Autowired
    private StringRedisTemplate redis;

    @Test
    void dictIsReadFromLocalMapThenRedisThenGoodsService() {
        String key1 = "COMM_DICT_OBJ:hdict_t_n1", key2 = "COMM_DICT_OBJ:hdict_t_n2";
        redis.delete(List.of(key1, key2));
        assertThat(commDictService.getDictValue("hdict_t", "n1")).isEqualTo("remote-n1");
        // 86400 seconds (one day), with ten seconds of slack for timing.
        assertThat(redis.getExpire(key1)).isBetween(86390L, 86400L);
        redis.opsForValue().set(key1, "{\"type\":\"hdict_t\",\"name\":\"n1\",\"value\":\"redis-n1\"}");
        // A Redis value written after the first lookup is not seen, because the local map already
        // holds n1.
        assertThat(commDictService.getDictValue("hdict_t", "n1")).isEqualTo("remote-n1");
        redis.opsForValue().set(key2, "{\"type\":\"hdict_t\",\"name\":\"n2\",\"value\":\"redis-n2\"}");
        // n2 was never loaded locally, so the Redis value is used.
        assertThat(commDictService.getDictValue("hdict_t", "n2")).isEqualTo("redis-n2");
    }

    @Test
    void missingEntryGives503AndScaleIsAPercentage() {
        redis.delete(List.of("COMM_DICT_OBJ:hdict_t_absent", "COMM_DICT_OBJ:operator_commission_scale_scale"));
        JsonResult missing = commDictService.findDictByTypeAndName("hdict_t", "absent");
        assertThat(missing.getStatus()).isEqualTo(503);
        assertThat(missing.getMsg()).isEqualTo("字典不存在");
        // Read remotely because its Redis key was deleted. equals compares scale, so the result
        // must be exactly 0.80; 0.8 would fail.
        assertThat(commDictService.getOperatorScale()).isEqualTo(new BigDecimal("0.80"));
    }

    @Test
    @SuppressWarnings("unchecked")
    void findDictByTypeCachesA200List() {
        String key = "COMM_DICT_LIST:hdict_t";
        redis.delete(key);
        List<CommDictDTO> remote = (List<CommDictDTO>) commDictService.findDictByType("hdict_t").getData();
        assertThat(remote).extracting(CommDictDTO::getValue).containsExactly("remote-n1", "remote-n2");
        // Only a 200 answer is cached, for 180 seconds.
        assertThat(redis.getExpire(key)).isBetween(170L, 180L);
        redis.opsForValue().set(key, "[{\"type\":\"hdict_t\",\"name\":\"n3\",\"value\":\"cached\"}]");
        List<CommDictDTO> cached = (List<CommDictDTO>) commDictService.findDictByType("hdict_t").getData();
        // On the next call the cached list is returned in place of the remote one.
        assertThat(cached).extracting(CommDictDTO::getValue).containsExactly("cached");
    }

    @Test
    void positionIds() {
        assertThat(commDictService.getPositionId(2, "hdict_app", "android")).isEqualTo("jd-android-1002");
        assertThat(commDictService.getPositionId(2, "hdict_app", "ios")).isEqualTo("jd-ios-1001");
        assertThat(commDictService.getPositionIdV2(2, "hdict_app")).isEqualTo("jd-android-1002");
        // A null first argument or an empty type gives null rather than an error.
        assertThat(commDictService.getPositionIdV2(null, "hdict_app")).isNull();
        assertThat(commDictService.getPositionIdV2(2, "")).isNull();
    }

    @Nested
    @TestPropertySource(properties = "spring.cloud.discovery.client.simple.instances.goods-service[0].uri=http://127.0.0.1:1")
    class GoodsServiceDown {
        @Autowired
        private CommDictService downDictService;

        @Test
        void entryFoundNowhereGivesItsDefault() {
            redis.delete("COMM_DICT_OBJ:hdict_t_down");
            // With nothing in Redis and the remote call failing, the given default is returned,
            // and the single-entry lookup answers 503.
            assertThat(downDictService.getDictValue("hdict_t", "down", "dflt")).isEqualTo("dflt");
            assertThat(downDictService.findDictByTypeAndName("hdict_t", "down").getStatus()).isEqualTo(503);
        }
    }
}
