/*
 * Declares an HTTP client for the service registered as operate-service; Spring Cloud OpenFeign
 * builds the implementation at runtime. Each method maps to one path and HTTP verb on that service
 * and returns its JsonResult. Arguments are sent as query parameters, and a Map argument is
 * expanded so that each of its entries becomes its own parameter.
 */
package com.zalvilor.commbiz.service;

import com.zalvilor.utils.JsonResult;

import java.util.Map;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * PeanutPwdFeign targets the same service name but sets its own contextId, which lets the two
 * clients exist as separate beans.
 */
@FeignClient(name="operate-service")
public interface OperateServiceFeign {


    /**
     * 获取单条运营素材评论信息
     *
     * @param id
     * @return
     */
    @RequestMapping(value = "operate/oprTask/getOprCommentInfo",method = RequestMethod.GET)
    JsonResult getOprCommentInfo(@RequestParam(value = "id") Long id);

    /**
     * This is a POST request, but the userId is sent as a query parameter rather than in a request
     * body.
     */
    @RequestMapping(value = "/AgentTask/bonus/firstBuyOrderReset",method =RequestMethod.POST )
    JsonResult firstBuyOrderReset(@RequestParam(value = "userId") Long userId);

    /**
     * Takes no arguments, so the service alone decides which categories count as online.
     */
    @RequestMapping(value = "/life/category/queryAllOnlineTopCategory",method = RequestMethod.GET)
    JsonResult queryAllOnlineTopCategory();

    /**
     * 根据省份名查询所有城市信息
     * @param provinceName
     * @return
     */
    @RequestMapping(value = "/local/life/queryCityListByProvince",method = RequestMethod.POST)
    JsonResult queryCityListByProvince(@RequestParam(value = "provinceName") String provinceName);

    /**
     * 根据参数查询城市信息
     * @param params
     * @return
     */
    @RequestMapping(value = "/local/life/queryCity",method = RequestMethod.POST)
    JsonResult queryCity(@RequestParam Map<String, String> params);

    /**
     * 保存短信信息
     * @param params
     * @return
     */
    @RequestMapping(value = "/local/life/saveSendMsg",method = RequestMethod.POST)
    JsonResult saveSendMsg(@RequestParam Map<String, String> params);

    /**
     * The Java method name leaves out the ForH5 suffix that appears in the request path. The map's
     * entries are sent as filter parameters.
     */
    @RequestMapping(value = "/activity/calendar/getActivityListForH5",method = RequestMethod.GET)
    JsonResult getActivityList(@RequestParam Map<String, String> params);

    /**
     * Sends a GET request with no parameters and returns the service's JsonResult unchanged.
     */
    @RequestMapping(value = "/activity/calendar/getActivityConfigDetail",method = RequestMethod.GET)
    JsonResult getActivityConfigDetail();

    /**
     * Sends a GET request with no parameters and returns the service's JsonResult unchanged.
     */
    @RequestMapping(value = "/recommend/getRecommendPoster",method = RequestMethod.GET)
    JsonResult getRecommendPoster();

}
