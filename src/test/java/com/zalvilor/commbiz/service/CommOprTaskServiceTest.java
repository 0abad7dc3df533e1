/*
 * Covers CommOprTaskService's comment config cache, its pick of a card and a comment text, and its
 * contact check, all through keys under oprTask: in Redis. On a miss the config comes from the
 * operate service and is cached for about ten minutes. A config that does not exist is cached as
 * the string null for about three minutes, and repeat calls still yield null. Cached configs hold
 * cardDesc and commentText as JSON array text inside a JSON object.
 */
package com.zalvilor.commbiz.service;

import static org.assertj.core.api.Assertions.assertThat;

import com.zalvilor.commbiz.TestHostApplication;
import com.zalvilor.pojo.TwoTuple;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;

@SpringBootTest(classes = TestHostApplication.class)
class CommOprTaskServiceTest {
    @Autowired
    private CommOprTaskService oprTaskService;
    @Autowired
    private StringRedisTemplate redis;

    @Test
    void cacheMissAsksOperateServiceAndCachesTheConfig() {
        String key = "oprTask:comment:9401";
        // Deleting first forces the miss path, so the value checked below comes from the remote
        // answer and not from an earlier run.
        redis.delete(key);
        assertThat(oprTaskService.getOprCommentConfig(9401L).getCardDesc()).isEqualTo("[\"好物推荐\",\"今日爆款\"]");
        assertThat(redis.opsForValue().get(key)).contains("性价比高");
        // getExpire answers in seconds; the range 590 to 600 leaves room for the time spent after
        // a 600-second expiry was set.
        assertThat(redis.getExpire(key)).isBetween(590L, 600L);
    }

    @Test
    void unknownConfigIsCachedAsNullForThreeMinutes() {
        String key = "oprTask:comment:9409";
        redis.delete(key);
        assertThat(oprTaskService.getOprCommentConfig(9409L)).isNull();
        // The marker is the literal text null, which is how the cache records a missing config.
        assertThat(redis.opsForValue().get(key)).isEqualTo("null");
        assertThat(redis.getExpire(key)).isBetween(170L, 180L);
        // The cached null marker also yields null on the next call.
        assertThat(oprTaskService.getOprCommentConfig(9409L)).isNull();
        redis.delete(key);
    }

    @Test
    void rankCommentPicksACardAndACommentOfTheConfig() {
        List<String> keys = List.of("oprTask:comment:9402", "oprTask:comment:9403", "oprTask:comment:9404", "oprTask:comment:9405");
        // Each field value is itself JSON array text, hence the doubled escaping of the quotes.
        redis.opsForValue().set(keys.get(0), "{\"cardDesc\":\"[\\\"c1\\\",\\\"c2\\\"]\",\"commentText\":\"[\\\"t1\\\",\\\"t2\\\"]\"}");
        redis.opsForValue().set(keys.get(1), "{\"cardDesc\":\"[\\\"c3\\\"]\",\"commentText\":\"[]\"}");
        redis.opsForValue().set(keys.get(2), "{\"cardDesc\":\"[]\",\"commentText\":\"[\\\"t3\\\"]\"}");
        redis.opsForValue().set(keys.get(3), "{\"commentText\":\"[\\\"t3\\\"]\"}");
        TwoTuple<String, String> pick = oprTaskService.getRankComment(9402L);
        assertThat(pick.first).isIn("c1", "c2");
        assertThat(pick.second).isIn("t1", "t2");
        // An empty commentText array leaves the second element null while a card is still picked.
        TwoTuple<String, String> noComment = oprTaskService.getRankComment(9403L);
        assertThat(noComment.first).isEqualTo("c3");
        assertThat(noComment.second).isNull();
        // an empty or missing card list gives no card text
        for (long id : new long[] {9404L, 9405L}) {
            TwoTuple<String, String> noCard = oprTaskService.getRankComment(id);
            assertThat(noCard.first).isNull();
            assertThat(noCard.second).isEqualTo("t3");
        }
        redis.delete(keys);
    }

    @Test
    void contactIsTheContactKey() {
        redis.opsForValue().set("oprTask:contactFans:941001:941002", "1");
        // checkIsContact gives 1 when the key built from both ids exists and 0 otherwise; the two
        // ids form the key in the order they are passed.
        assertThat(oprTaskService.checkIsContact(941001L, 941002L)).isEqualTo(1);
        assertThat(oprTaskService.checkIsContact(941001L, 941003L)).isZero();
        redis.delete("oprTask:contactFans:941001:941002");
    }
}
