package com.zalvilor.commbiz.service;

import java.util.concurrent.TimeUnit;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;

/**
 * Small Redis helper over the StringRedisTemplate, so what it writes can be read or deleted
 * through that template too.
 */
@Service
public class CommBizRedisService {
    @Autowired
    private StringRedisTemplate stringRedisTemplate;

    public Object hmGet(String key, String field) {
        return stringRedisTemplate.opsForHash().get(key, field);
    }

    public String get(String key) {
        return stringRedisTemplate.opsForValue().get(key);
    }

    public Boolean exists(String key) {
        return Boolean.TRUE.equals(stringRedisTemplate.hasKey(key));
    }

    /** Writes the value with an expiry in seconds. */
    public void set(String key, String value, Long seconds) {
        set(key, value, seconds, TimeUnit.SECONDS);
    }

    public void set(String key, String value, Long time, TimeUnit unit) {
        stringRedisTemplate.opsForValue().set(key, value, time, unit);
    }
}
