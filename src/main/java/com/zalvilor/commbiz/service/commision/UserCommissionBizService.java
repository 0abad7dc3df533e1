/*
 * Looks up the commission settings for one source type. The cached JSON is read through
 * CommLocalCacheService, which is given the Redis template, and is parsed into
 * UserCommissionInfoBase.
 */
package com.zalvilor.commbiz.service.commision;

import com.zalvilor.commbiz.service.localCache.CommLocalCacheService;
import com.zalvilor.pojo.UserCommissionInfoBase;
import com.zalvilor.utils.JsonUtils;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;

@Service
public class UserCommissionBizService {

    @Autowired
    private StringRedisTemplate stringRedisTemplate;
    public static final String USER_COMMISSION="UserCommission:";
    @Autowired
    private CommLocalCacheService commLocalCacheService;
    
    public UserCommissionInfoBase getUserCommissionBySourceType(Integer sourceType){
        UserCommissionInfoBase userCommission = null;
        // For example, sourceType 3 gives the key "UserCommission:3", and a null sourceType gives
        // "UserCommission:null".
        String key = USER_COMMISSION + sourceType;
        String value = commLocalCacheService.get(key,stringRedisTemplate);
        // A missing or blank cached value returns null, so callers must handle null.
        if(StringUtils.isNotBlank(value)) {
            userCommission = JsonUtils.jsonToPojo(value, UserCommissionInfoBase.class);
        }
        return userCommission;
    }
}
