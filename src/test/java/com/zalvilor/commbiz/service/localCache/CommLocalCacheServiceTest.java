/*
 * Pins CommLocalCacheService as a read-through cache in front of Redis: the first read given a
 * template fetches the value and keeps it locally, later reads return the local copy even after
 * Redis changes, and remove forces a fresh fetch. Defaults and key presence are kept the same way,
 * while absence is not.
 */
package com.zalvilor.commbiz.service.localCache;

import static org.assertj.core.api.Assertions.assertThat;

import com.zalvilor.commbiz.TestHostApplication;

import java.time.Duration;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;

/**
 * J2: the local cache in front of Redis.
 */
@SpringBootTest(classes = TestHostApplication.class)
class CommLocalCacheServiceTest {
    @Autowired
    private CommLocalCacheService cache;
    @Autowired
    private StringRedisTemplate redis;

    private String newKey() {
        // A random key keeps entries cached by earlier tests or runs from answering these reads.
        return "h-host:j2:" + UUID.randomUUID();
    }

    @Test
    void redisValueIsReadOnceThenServedLocally() {
        String key = newKey();
        redis.opsForValue().set(key, "first", Duration.ofMinutes(5));
        assertThat(cache.get(key, redis)).isEqualTo("first");
        redis.opsForValue().set(key, "second", Duration.ofMinutes(5));
        // Redis now holds second, yet the locally kept value is returned.
        assertThat(cache.get(key, redis)).isEqualTo("first");
        // The single-argument get reads only the local cache.
        assertThat(cache.get(key)).isEqualTo("first");
        cache.remove(key);
        // After remove the template is asked again, so the newer Redis value appears.
        assertThat(cache.get(key, redis)).isEqualTo("second");
    }

    @Test
    void defaultIsCachedWhenRedisHasNoValue() {
        String key = newKey();
        // A missing Redis value makes the default the kept answer, so the value written next is
        // not seen.
        assertThat(cache.get(key, redis, "fallback")).isEqualTo("fallback");
        redis.opsForValue().set(key, "late", Duration.ofMinutes(5));
        assertThat(cache.get(key, redis, "fallback")).isEqualTo("fallback");
        // a number default is kept as its text
        String numberKey = newKey();
        // The integer default comes back as the String 5.
        assertThat(cache.get(numberKey, redis, 5)).isEqualTo("5");
        assertThat(cache.get(numberKey, redis, 5)).isEqualTo("5");
    }

    @Test
    void hasKeyCachesOnlyPresence() {
        String key = newKey();
        assertThat(cache.hasKey(key, redis)).isFalse();
        redis.opsForValue().set(key, "x", Duration.ofMinutes(5));
        // Without a template only the local cache is asked, and the earlier false was not kept
        // there.
        assertThat(cache.hasKey(key)).isFalse();
        assertThat(cache.hasKey(key, redis)).isTrue();
        redis.delete(key);
        // Once presence is kept locally, deleting the Redis key no longer changes the answer.
        assertThat(cache.hasKey(key, redis)).isTrue();
        assertThat(cache.hasKey(key)).isTrue();
    }
}
