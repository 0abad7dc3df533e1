/*
 * Declares the Feign HTTP client for the user-service instance; each method maps to one endpoint
 * and returns the JsonResult wrapper whose status and data callers inspect.
 * ChannelRelationCommService uses the refresh, company-account and extended-user calls, passing
 * user ids as strings.
 */
package com.zalvilor.commbiz.service;

import com.zalvilor.utils.JsonResult;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "user-service")
public interface ChannelRelationFeign {

    /**
     * POST with no body; asks user-service to rebuild the needAuthOperators cache, which callers
     * then read from Redis.
     */
    @RequestMapping(value = "/extend_user/refreshNeedAuthOperatorCache", method = RequestMethod.POST)
    JsonResult refreshNeedAuthOperatorCache();

    @RequestMapping(value = "/company/tbaccount/queryCompanyTbAccountByUserId", method = RequestMethod.GET)
    JsonResult queryCompanyTbAccountByUserId(@RequestParam("userId") String userId);

    @RequestMapping(value = "/extend_user/queryByUserId", method = RequestMethod.GET)
    JsonResult extendUserInfoQuery(@RequestParam("userId") String userId);

    @RequestMapping(value = "member/getUserCustomInvitecodes", method = RequestMethod.GET)
    JsonResult getUserCustomInvitecodes(@RequestParam("userId") Long userId);

    @RequestMapping(value = "/user/commission/getBySourceType",method = RequestMethod.GET)
    JsonResult getUserCommissionBySourceType(@RequestParam("sourceType") Integer sourceType);
}
