/*
 * Finds a user's default invite code: custom codes cached in Redis under "userCustomInviteCodes:"
 * plus the user id are read as a JSON list, the first entry with isDef equal to 1 wins, and the
 * user's pushNo is the fallback; either way the result is upper-cased. The two getDefInviteCode
 * overloads differ only in how TokenManager looks the user up, by login token or from its cache by
 * user id.
 */
package com.zalvilor.commbiz.service;

import com.zalvilor.auth.service.TokenManager;
import com.zalvilor.pojo.UserCustomInvitecodeBase;
import com.zalvilor.pojo.UserInfoBase;
import com.zalvilor.utils.JsonUtils;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;

/**
 * description: 用户邀请码相关类
 */
@Service
public class CommUserService extends RestRequestService {
    @Autowired
    private ChannelRelationFeign channelRelationFeign;

    @Autowired
    private TokenManager tokenManager;
    @Autowired
    private StringRedisTemplate stringRedisTemplate;

    /**
     * 获取当前登录用户的默认邀请码
     */
    public String getDefInviteCode(String token) {
        UserInfoBase userInfoBase = tokenManager.getUserInfo(token);
        if (userInfoBase == null) {
            // An unknown token gives null rather than a pushNo fallback.
            return null;
        }
        String defInviteCode = null;
        List<UserCustomInvitecodeBase> list =
            getUserInvitecodes(userInfoBase.getUserId());
        // A null list means either an unknown user or no cached codes, and both lead to the pushNo
        // fallback; entries ab12 with isDef 0 and xy9 with isDef 1 give XY9.
        if (list != null && list.size() > 0) {
            for (UserCustomInvitecodeBase userCode : list) {
                if (userCode.getIsDef().equals(1)) {
                    defInviteCode = userCode.getInviteCode().toUpperCase();// 字母大写
                    break;
                }
            }
        }
        if (defInviteCode == null) {
            defInviteCode = userInfoBase.getPushNo().toUpperCase();
        }
        return defInviteCode;
    }

    /**
     * 根据用户id获取默认邀请码
     */
    public String getDefInviteCode(Long userId) {
        UserInfoBase userInfoBase = tokenManager.getUserInfoCacheByUserId(userId);
        if (userInfoBase == null) {
            return null;
        }
        String defInviteCode = null;
        List<UserCustomInvitecodeBase> list =
            getUserInvitecodes(userId);
        if (list != null && list.size() > 0) {
            for (UserCustomInvitecodeBase userCode : list) {
                if (userCode.getIsDef().equals(1)) {
                    defInviteCode = userCode.getInviteCode().toUpperCase();// 字母大写
                    break;
                }
            }
        }
        if (defInviteCode == null) {
            defInviteCode = userInfoBase.getPushNo().toUpperCase();
        }
        return defInviteCode;
    }

    /**
     * 获取用户的自定义邀请码列表
     */
    public List<UserCustomInvitecodeBase> getUserInvitecodes(Long userId) {
        List<UserCustomInvitecodeBase> result = null;
        // The user lookup only gates the result: an unknown id gives null without reading Redis.
        UserInfoBase userInfoBase = tokenManager.getUserInfoByUserId(userId.toString());// 获取用户信息
        if (userInfoBase == null) {
            return null;
        }
        // 从缓存获取
        String customInviteCodes = stringRedisTemplate.opsForValue().get("userCustomInviteCodes:" + userId);
        // A missing or blank cache value gives null, not an empty list.
        if (StringUtils.isNotBlank(customInviteCodes)) {
            result = JsonUtils.jsonToList(customInviteCodes, UserCustomInvitecodeBase.class);
        }
        return result;
    }
}
