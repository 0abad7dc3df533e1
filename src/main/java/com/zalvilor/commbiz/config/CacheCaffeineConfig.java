/*
 * Provides a shared local Caffeine cache bean from String keys to any values. Entries expire 30
 * seconds after being written, and the cache holds at most 1000 of them.
 */
package com.zalvilor.commbiz.config;

import com.github.benmanes.caffeine.cache.Cache;
import com.github.benmanes.caffeine.cache.Caffeine;

import java.util.concurrent.TimeUnit;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration("localCacheCaffeineConfig")
public class CacheCaffeineConfig {

    @Bean
    public Cache<String, Object> localCaffeineCache() {
        return Caffeine.newBuilder()
                .expireAfterWrite(30, TimeUnit.SECONDS)
                .initialCapacity(100)//初始缓存空间大小
                .maximumSize(1000).build();//最大缓存个数，超过此数量时之前放入的缓存将失效

    }
}
