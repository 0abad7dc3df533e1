/*
 * Feign client that fetches a channel user's Taobao authorization record from the user service at
 * the usercenter.url address, configured by ProtoConfiguration.
 */
package com.zalvilor.commbiz.service;

import com.zalvilor.config.ProtoConfiguration;
import com.hs.user.base.proto.HsrjUserTaobaoAuthInfoServiceProto;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Because url is set, Feign calls that fixed address rather than resolving the named service.
 */
@FeignClient(name = "platform-user-base-service", url = "${usercenter.url}",configuration = ProtoConfiguration.class)
public interface CommUserCenterFeign {

    /**
     * 根据渠道用户id,获取各淘宝相关配置
     */
    @RequestMapping("/taobao/auth/info")
    public HsrjUserTaobaoAuthInfoServiceProto.HsrjUserTaobaoAuthInfoResponse getTaobaoAuthInfo(HsrjUserTaobaoAuthInfoServiceProto.HsrjUserTaobaoAuthQueryRequest request);
}
