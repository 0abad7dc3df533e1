/*
 * Declares the Feign HTTP client for goods-service, covering dictionary lookups and JD goods
 * endpoints. Dictionary and goods-id calls return the JsonResult wrapper, while the position-id
 * calls return the response body as a plain String.
 */
package com.zalvilor.commbiz.service;

import com.zalvilor.utils.JsonResult;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Feign resolves this service name, and every path below is relative to it.
 */
@FeignClient(value = "goods-service")
public interface CommDictFeign {

    /**
     * Sends type and name as query parameters to fetch one dictionary entry.
     */
    @RequestMapping(value = "/commDict/queryCommDict", method = RequestMethod.GET)
    JsonResult queryCommDict(@RequestParam("type") String type, @RequestParam("name") String name);

    /**
     * Takes only a type and calls the list endpoint; it shares the Java name queryCommDict with
     * the call above, so the argument count decides which endpoint is hit.
     */
    @RequestMapping(value = "/commDict/queryCommDictList",method = RequestMethod.GET)
    JsonResult queryCommDict(@RequestParam("type") String type);

    /**
     * 描述:获取京东定向id类型
     * @param sourceType
     * @param source
     * @param platforms
     * @return
     */
    @RequestMapping(value = "/smt/jdGoods/getPositionIdType", method = RequestMethod.GET)
    String getPositionIdType(@RequestParam("sourceType") Integer sourceType
            ,@RequestParam("source") String source,@RequestParam("platforms") String platforms);

    /**
     * 描述:获取定向id
     * @param sourceType
     * @param positionIdType
     * @return
     */
    @RequestMapping(value = "/smt/jdGoods/getPositionId", method = RequestMethod.GET)
    String getPositionId(@RequestParam("sourceType") Integer sourceType
            ,@RequestParam("positionIdType") String positionIdType);

    /**
     * 描述:获取定向id
     * @param sourceType
     * @param source
     * @return
     */
    @RequestMapping(value = "/smt/jdGoods/getPositionIdV2", method = RequestMethod.GET)
    String getPositionIdV2(@RequestParam("sourceType") Integer sourceType
            ,  @RequestParam("source") String source);

    /**
     * 描述:查询京东商品id
     * @return
     */
    @RequestMapping(value = "/api/goods/queryJdOrgGoodsIds", method = RequestMethod.GET)
    JsonResult queryJdOrgGoodsIds();

    /**
     * 描述:保存京东商品id
     * @return
     */
    @RequestMapping(value = "/api/goods/saveJdOrgGoodsId", method = RequestMethod.GET)
    JsonResult saveJdOrgGoodsId(@RequestParam("goodsId") String goodsId,
                                @RequestParam("url") String url);
}
