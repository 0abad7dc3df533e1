/*
 * Reads company details from a JSON map cached in Redis under company:{id}:null:null; each getter
 * parses that same entry and returns one field, or null when the entry is absent or empty.
 */
package com.zalvilor.commbiz.service;

import com.zalvilor.utils.JsonUtils;
import com.zalvilor.utils.ObjectUtils;
import com.zalvilor.utils.StringUtil;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;

@Service
public class CommCompanyBizService {
    @Autowired
    StringRedisTemplate stringRedisTemplate;

    /**
     * 获取渠道商名称
     * @param companyId
     * @return
     */
    public String getCompanyName(Long companyId){
        // Concatenating the null literal yields the text "null", so company 42 reads the key
        // company:42:null:null.
        String cacheKey = "company:"+companyId +":"+null+":"+null;
        String companyJson = stringRedisTemplate.opsForValue().get(cacheKey);
        if (!StringUtil.isEmpty(companyJson)) {
            Map company = JsonUtils.jsonToPojo(companyJson, Map.class);
            return (String) company.get("bUserName");
        }
       return null;
    }

    /**
     * 描述:获取集团id
     * @param companyId
     * @return
     */
    public Integer getCompanyGroupId(Long companyId){
        String cacheKey = "company:"+companyId +":"+null+":"+null;
        String companyJson = stringRedisTemplate.opsForValue().get(cacheKey);
        if (!StringUtil.isEmpty(companyJson)) {
            Map company = JsonUtils.jsonToPojo(companyJson, Map.class);
            return (Integer) company.get("groupId");
        }
        return null;
    }

    /**
     * 描述:获取集团名称
     * @param companyId
     * @return
     */
    public String getGroupName(Long companyId){
        String cacheKey = "company:"+companyId +":"+null+":"+null;
        String companyJson = stringRedisTemplate.opsForValue().get(cacheKey);
        if (!StringUtil.isEmpty(companyJson)) {
            Map company = JsonUtils.jsonToPojo(companyJson, Map.class);
            // Unlike the other getters, the group name goes through ObjectUtils.getString with ""
            // as its last argument instead of a direct map read and cast.
            return ObjectUtils.getString(company,"groupName","");
        }
        return null;
    }
}
