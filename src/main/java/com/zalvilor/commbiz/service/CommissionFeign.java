/*
 * Feign client for the account-rest service; myOtherCommissionByUserId posts the id as request
 * parameter userId and returns the reply as a JsonResult.
 */
package com.zalvilor.commbiz.service;

import com.zalvilor.utils.JsonResult;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "account-rest", configuration = {})
public interface CommissionFeign {
    /**
     * 查询用户的其他佣金
     */
    @PostMapping("/account-rest/commission/myOtherCommissionByUserId")
    JsonResult myOtherCommissionByUserId(@RequestParam("userId") Long userId);
}
