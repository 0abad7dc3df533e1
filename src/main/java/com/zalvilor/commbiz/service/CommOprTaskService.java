/*
 * Serves operation-task comment configs from Redis, falling back to the operate service on a miss,
 * and uses them to pick random card and comment text. It also checks a per user and fan contact
 * flag in Redis. getRankComment goes through getOprCommentConfig, so it shares that method's
 * caching, including the cached "null" for failed lookups.
 */
package com.zalvilor.commbiz.service;

import com.alibaba.fastjson.JSONArray;
import com.zalvilor.constants.UserConstants;
import com.zalvilor.pojo.OprCommentConfigBase;
import com.zalvilor.pojo.TwoTuple;
import com.zalvilor.utils.JsonResult;
import com.zalvilor.utils.JsonUtils;
import com.zalvilor.utils.StringUtil;

import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.RandomUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;

@Service
public class CommOprTaskService {

    @Autowired
    private OperateServiceFeign operateServiceFeign;

    @Autowired
    private StringRedisTemplate stringRedisTemplate;

    /**
     * Reads the cached config JSON. On a miss it asks the operate service, and a 200 result is
     * cached for 10 minutes, any other answer as "null" for 3 minutes.
     */
    public OprCommentConfigBase getOprCommentConfig(Long id){
        OprCommentConfigBase commentConfigBase=null;
        String key = UserConstants.getOprTaskCommentKey(id);
        // Only an empty or missing value triggers the remote call. The cached "null" text is
        // non-empty, so until it expires later calls skip the remote call and hand "null" to
        // jsonToPojo instead.
        String data = stringRedisTemplate.opsForValue().get(key);
        Long cacheTime=3L;
        if(StringUtil.isEmpty(data)){
            JsonResult jsonResult = operateServiceFeign.getOprCommentInfo(id);
            if(jsonResult!=null&&jsonResult.getStatus()==200){
                String dataJson = JsonUtils.objectToJson(jsonResult.getData());
                commentConfigBase= JsonUtils.jsonToPojo(dataJson, OprCommentConfigBase.class);
                // The config is serialized again from the parsed object, so the cache holds that
                // object's JSON form rather than the raw remote data.
                data = JsonUtils.objectToJson(commentConfigBase);
                cacheTime=10L;
            }else{
                data = "null";
            }
            stringRedisTemplate.opsForValue().set(key,data,cacheTime, TimeUnit.MINUTES);
        }else{
            commentConfigBase = JsonUtils.jsonToPojo(data, OprCommentConfigBase.class);
        }

        return commentConfigBase;

    }

    /**
     * Returns null when no config is available. Otherwise it returns a tuple of one randomly
     * chosen card text and one randomly chosen comment text, either of which may be null. Both
     * fields are parsed as JSON arrays on every call.
     */
    public TwoTuple<String,String> getRankComment(Long id){
        TwoTuple<String,String> result=null;
        OprCommentConfigBase oprCommentConfig = getOprCommentConfig(id);
        if(oprCommentConfig!=null){
            JSONArray cardArray = JSONArray.parseArray(oprCommentConfig.getCardDesc());
            // cardText stays null when the card list is null or empty. The upper bound is
            // exclusive, so the index is always below the array size.
            String cardText=null;
            if (cardArray != null && cardArray.size() > 0) {
                int cardIndex = RandomUtils.nextInt(0, cardArray.size());
                cardText=cardArray.getString(cardIndex);
            }
            JSONArray commentArray = JSONArray.parseArray(oprCommentConfig.getCommentText());
            String commentText=null;
            if (commentArray != null && commentArray.size() > 0) {
                int commentIndex = RandomUtils.nextInt(0, commentArray.size());
                commentText=commentArray.getString(commentIndex);
            }
            result=new TwoTuple<>(cardText,commentText);
        }
        return result;
    }

    /**
     * Returns 1 when the contact key for this user and fan exists in Redis, else 0. The key's
     * value is not read.
     */
    public int checkIsContact(Long userId,Long fansId){
        String key = UserConstants.getOprTaskContactFansKey(userId, fansId);
        return stringRedisTemplate.hasKey(key)?1:0;
    }
}
