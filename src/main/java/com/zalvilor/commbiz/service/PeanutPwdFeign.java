/*
 * Declares the HTTP calls for pass-phrase records on operate-service, and PeanutPwdCommService
 * uses it for create, update and lookup. create and update send the DTO as a JSON request body,
 * while lookup sends query parameters.
 */
package com.zalvilor.commbiz.service;

import com.zalvilor.pojo.PeanutPwdDTO;
import com.zalvilor.utils.JsonResult;

import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.stereotype.Component;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The contextId keeps this client's configuration apart from OperateServiceFeign, which uses the
 * same service name.
 */
@FeignClient(name = "operate-service", contextId = "peanutPwdFeign")
@Component("peanutPwdFeign")
public interface PeanutPwdFeign {


    /**
     * The whole DTO is sent as JSON. Any pwd, type, text or logo defaults have already been filled
     * in by the caller.
     */
    @PostMapping(value = "/ppwd/create")
    public JsonResult createPpwd(@RequestBody PeanutPwdDTO peanutPwd);

    @PostMapping(value = "/ppwd/update")
    public JsonResult updatePwd(@RequestBody PeanutPwdDTO peanutPwd);

    /**
     * Each map entry becomes a query parameter; PeanutPwdCommService sends only pwd.
     */
    @RequestMapping(value = "/ppwd/getByPwd", method = RequestMethod.GET)
    public JsonResult getByPwd(@RequestParam Map<String, String> param);
}
