package com.zalvilor.auth.service;

import com.zalvilor.pojo.TokenModel;
import com.zalvilor.pojo.UserInfoBase;
import com.zalvilor.utils.JsonUtils;
import com.zalvilor.utils.StringUtil;

import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

/**
 * Reads login tokens and user info from Redis, where the login service writes them:
 * "token:&lt;token&gt;" holds the TokenModel JSON, "user_info:&lt;userId&gt;" the UserInfoBase JSON,
 * and the set "user_tokens:&lt;userId&gt;" the user's tokens.
 */
@Component
public class TokenManager {
    private static final String TOKEN_KEY = "token:";
    private static final String USER_INFO_KEY = "user_info:";
    private static final String USER_TOKENS_KEY = "user_tokens:";

    @Autowired
    private StringRedisTemplate stringRedisTemplate;

    /** Null when the token is empty or has no entry. */
    public TokenModel getToken(String token) {
        if (StringUtil.isEmpty(token)) {
            return null;
        }
        String json = stringRedisTemplate.opsForValue().get(TOKEN_KEY + token);
        return json == null ? null : JsonUtils.jsonToPojo(json, TokenModel.class);
    }

    /** The user the token belongs to; null when the token does not resolve. */
    public UserInfoBase getUserInfo(String token) {
        TokenModel tokenModel = getToken(token);
        return tokenModel == null ? null : tokenModel.getUserInfo();
    }

    /** The cached user info; null when there is none. */
    public UserInfoBase getUserInfoCacheByUserId(Long userId) {
        return getUserInfoByUserId(String.valueOf(userId));
    }

    public UserInfoBase getUserInfoByUserId(String userId) {
        String json = stringRedisTemplate.opsForValue().get(USER_INFO_KEY + userId);
        return json == null ? null : JsonUtils.jsonToPojo(json, UserInfoBase.class);
    }

    /** Deletes every token of the user and the user's token set. */
    public void deleteTokenByUserId(Long userId) {
        Set<String> tokens = stringRedisTemplate.opsForSet().members(USER_TOKENS_KEY + userId);
        if (tokens != null) {
            for (String token : tokens) {
                stringRedisTemplate.delete(TOKEN_KEY + token);
            }
        }
        stringRedisTemplate.delete(USER_TOKENS_KEY + userId);
    }
}
