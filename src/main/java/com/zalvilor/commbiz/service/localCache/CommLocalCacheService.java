/*
 * Puts an in-process Caffeine cache in front of Redis. Each read checks the local map first, and
 * on a miss it falls back to whichever Redis template the caller passes in. A non-null Redis
 * result, or the caller's default, is stored locally so that later reads skip Redis. Key existence
 * is tracked under a separate suffixed marker key, so markers never overwrite cached values. put
 * and remove change only the local cache and never touch Redis.
 */
package com.zalvilor.commbiz.service.localCache;

import com.github.benmanes.caffeine.cache.Cache;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;

@Service
public class CommLocalCacheService {
    @Autowired
    private Cache<String,Object> localCaffeineCache;

    public String get(String key) {
        // The value is read from the local cache only. A stored value that is not a String makes
        // the cast throw ClassCastException.
        return (String) localCaffeineCache.asMap().get(key);
    }


    public String get(String key, StringRedisTemplate stringRedisTemplate) {
        String val =(String) localCaffeineCache.asMap().get(key);
        // An empty string counts as a miss and is looked up again in Redis. A Redis null is not
        // cached, so the next call asks Redis again.
        if(val == null || val.length() == 0){
            val = stringRedisTemplate.opsForValue().get(key);
            if(val != null){
                localCaffeineCache.put(key,val);
            }
        }
        return val;
    }
    public Object get(String key, RedisTemplate redisTemplate) {
        Object val = localCaffeineCache.asMap().get(key);
        // Unlike the String variant, only null counts as a miss here.
        if(val == null ){
            val = redisTemplate.opsForValue().get(key);
            if(val != null){
                localCaffeineCache.put(key,val);
            }
        }
        return val;
    }

    public String get(String key, StringRedisTemplate stringRedisTemplate, Object defaultValue) {
        String val =(String) localCaffeineCache.asMap().get(key);
        if(val == null || val.length() == 0){
            val = stringRedisTemplate.opsForValue().get(key);
            if(val != null){
                localCaffeineCache.put(key,val);
            }else{
                // The default is cached locally as its text, so later calls return it without
                // asking Redis. defaultValue must not be null.
                localCaffeineCache.put(key,defaultValue.toString());
                val = defaultValue.toString();
            }
        }
        return val;
    }
    public Object get(String key, RedisTemplate redisTemplate, Object defaultValue) {
        Object val = localCaffeineCache.asMap().get(key);
        if(val == null){
            val = redisTemplate.opsForValue().get(key);
            if(val != null){
                localCaffeineCache.put(key,val);
            }else{
                // The default is cached as it is. While it stays in the local cache, later calls
                // return it and do not see a value that is written to Redis afterwards.
                localCaffeineCache.put(key,defaultValue);
                val = defaultValue;
            }
        }
        return val;
    }

    public Boolean hasKey(String key, StringRedisTemplate stringRedisTemplate) {
        // The suffix keeps this existence marker apart from any value cached under the plain key.
        String localKey = key + "_caffeineLocal";
        Boolean isExists = localCaffeineCache.asMap().containsKey(localKey);
        if(!isExists){
            isExists = stringRedisTemplate.hasKey(key);
            // Only a positive answer is cached. A missing key is checked in Redis again on every
            // call.
            if(isExists){
                localCaffeineCache.put(localKey,"1");
            }
        }
        return isExists;
    }

    public Boolean hasKey(String key) {
        String localKey = key + "_caffeineLocal";
        // This returns true only after the template-based hasKey has found the key in Redis and
        // cached the marker.
        return localCaffeineCache.asMap().containsKey(localKey);
    }

    public void put(String key,Object val){
        localCaffeineCache.put(key,val);
    }

    public void remove(String key) {
        // The existence marker for this key is left in place, so hasKey can still report the key
        // as present.
        localCaffeineCache.asMap().remove(key);
    }
}
