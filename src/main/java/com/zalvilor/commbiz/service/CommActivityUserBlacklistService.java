/*
 * Looks up activity blacklist entries stored as JSON in two Redis hashes, one keyed by user id and
 * one by device id. checkBlacklist tries the user hash first and the device hash second, returning
 * the first hit parsed into ActivityUserBlacklistBase, or null when neither matches.
 */
package com.zalvilor.commbiz.service;

import com.zalvilor.auth.exception.PromptException;
import com.zalvilor.pojo.ActivityUserBlacklistBase;
import com.zalvilor.utils.JsonUtils;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @description: 活动黑名单Service
 */
@Service
public class CommActivityUserBlacklistService {

    @Autowired
    private CommBizRedisService redisCommService;

    /**
     * 查询用户黑名单缓存
     * @param userId
     * @return
     */
    public String checkUserBlacklist(Long userId) {
        return (String) redisCommService.hmGet("ACT:USER:BLACKLIST", String.valueOf(userId));
    }

    /**
     * 查询设备黑名单缓存
     * @param deviceId
     * @return
     */
    public String checkDeviceBlacklist(String deviceId) {
        return (String) redisCommService.hmGet("ACT:DEVICE:BLACKLIST", deviceId);
    }

    /**
     * 先按用户、再按设备校验黑名单
     * @param userId
     * @param deviceNo
     * @return
     */
    public ActivityUserBlacklistBase checkBlacklist(Long userId, String deviceNo) {
        // At least one identifier is required; e.g. a null user id with a device number of only
        // spaces is rejected here.
        if (userId == null && StringUtils.isBlank(deviceNo)) {
            throw new PromptException("校验活动黑名单异常:用户ID和设备号不能都为空");
        }

        if (userId != null) {
            String result = checkUserBlacklist(userId);
            if (result != null) {
                // Unknown JSON properties are ignored, so extra fields in a stored entry do not
                // stop parsing.
                return JsonUtils.jsonToPojoIgnoreUnknownProperties(result,ActivityUserBlacklistBase.class);
            }
        }
        if (StringUtils.isNotBlank(deviceNo)) {
            String result = checkDeviceBlacklist(deviceNo);
            if (result != null) {
                return JsonUtils.jsonToPojoIgnoreUnknownProperties(result,ActivityUserBlacklistBase.class);
            }
        }
        return null;
    }

}
