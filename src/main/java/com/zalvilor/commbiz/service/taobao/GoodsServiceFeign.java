/*
 * Declares a Feign client for the goods-service application, so each method call becomes an HTTP
 * POST to the mapped path and the reply is decoded into JsonResult.
 */
package com.zalvilor.commbiz.service.taobao;

import com.zalvilor.pojo.GoodsMappingRelationBase;
import com.zalvilor.utils.JsonResult;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "goods-service", contextId = "goodsServiceFeign")
public interface GoodsServiceFeign {
    /**
     * Sends the whole relation object as the JSON request body.
     */
    @RequestMapping(value = "/goodsMappingRelation/pushRelMsg",method = RequestMethod.POST)
    JsonResult pushMsg(@RequestBody GoodsMappingRelationBase goodsMappingRelationBase);

    /**
     * Sends only the id as the goodsUniqueId request parameter and no body; the Java method name
     * differs from the path's name.
     */
    @RequestMapping(value = "/goodsMappingRelation/pushRelSuppleMsg",method = RequestMethod.POST)
    JsonResult pushRelMsg(@RequestParam(value = "goodsUniqueId") String goodsUniqueId);


}
