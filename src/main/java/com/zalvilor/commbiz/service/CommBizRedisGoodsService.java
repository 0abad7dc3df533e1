/*
 * Reads and writes plain String keys and values through the redisGoodsTemplate bean, and sets key
 * expiry. Each method is a single call on that template, and the class keeps no state of its own.
 */
package com.zalvilor.commbiz.service;

import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;

/**
 * Small Redis helper over the goods Redis template (String keys and values).
 */
@Service
public class CommBizRedisGoodsService {
    /**
     * The qualifier picks the template by bean name, because a StringRedisTemplate, itself a
     * RedisTemplate<String, String>, is also in the context.
     */
    @Autowired
    @Qualifier("redisGoodsTemplate")
    private RedisTemplate<String, String> redisGoodsTemplate;

    public String get(String key) {
        return redisGoodsTemplate.opsForValue().get(key);
    }

    /** Writes the value with an expiry in seconds. */
    public void set(String key, String value, Long seconds) {
        // seconds must not be null, since it is unboxed to a long for this call.
        redisGoodsTemplate.opsForValue().set(key, value, seconds, TimeUnit.SECONDS);
    }

    /**
     * No expiry: overwriting an existing key also clears any expiry it had, so the key stays until
     * deleted.
     */
    public void set(String key, String value) {
        redisGoodsTemplate.opsForValue().set(key, value);
    }

    /**
     * Redis answers false when the key does not exist, so nothing is set on a missing key.
     */
    public Boolean expireKey(String key, Long time, TimeUnit unit) {
        return redisGoodsTemplate.expire(key, time, unit);
    }
}
