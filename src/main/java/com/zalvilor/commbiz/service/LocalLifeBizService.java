/*
 * Fetches one official promotion activity from the Taobao union API and reshapes it for callers.
 * The activity's own fields and its link fields are copied into a flat map, which is returned as a
 * JsonResult with status 200. When the activity has a non-empty H5 URL, a short share link is also
 * requested over HTTP. Callers first build a client with generateTbClient and then pass it to
 * getElmPromotionActivityUrl.
 */
package com.zalvilor.commbiz.service;

import com.zalvilor.commbiz.service.taobao.AlibabaAlscUnionElemePromotionOfficialactivityGetRequest;
import com.zalvilor.commbiz.service.taobao.AlibabaAlscUnionElemePromotionOfficialactivityGetResponse;
import com.zalvilor.utils.HttpUtils;
import com.zalvilor.utils.JsonResult;
import com.zalvilor.utils.JsonUtils;
import com.zalvilor.utils.StringUtil;
import com.taobao.api.ApiException;
import com.taobao.api.TaobaoClient;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class LocalLifeBizService {

    Logger logger= LoggerFactory.getLogger(LocalLifeBizService.class);
    /** The short-link service; the system property kuaizhan.short-link.url points it elsewhere. */
    public static final String SHORT_LINK_URL = System.getProperty("kuaizhan.short-link.url", "https://cloud.kuaizhan.com/api/v1/km/genShortLink");

    /**
     * The timeouts are Integer values unboxed into the constructor's int parameters, so a null
     * timeout throws NullPointerException here.
     */
    public TaobaoClient generateTbClient(String url,String appkey,String secret,Integer connTimeOut,Integer readTimeOut){
        return new TaobaoHuashengClient(url,appkey,secret,connTimeOut,readTimeOut);
    }

    /**
     * Every failure is reported as a status-503 JsonResult rather than thrown: a null response, a
     * non-zero result code, missing data, or an ApiException. The caller's userId is sent as the
     * request's sid, and WeChat images are asked for on every call.
     */
    public JsonResult getElmPromotionActivityUrl(TaobaoClient client, String userId,String activityId,String pid){
        JsonResult result=null;

        AlibabaAlscUnionElemePromotionOfficialactivityGetRequest req=new AlibabaAlscUnionElemePromotionOfficialactivityGetRequest();
        AlibabaAlscUnionElemePromotionOfficialactivityGetRequest.ActivityRequest activityRequest = new AlibabaAlscUnionElemePromotionOfficialactivityGetRequest.ActivityRequest();
        activityRequest.setPid(pid);
        activityRequest.setActivityId(activityId);
        activityRequest.setSid(userId);
        activityRequest.setIncludeWxImg(true);
        req.setQueryRequest(activityRequest);

        AlibabaAlscUnionElemePromotionOfficialactivityGetResponse rsp =null;
        try {
            // When the client is a TaobaoHuashengClient, every exception raised inside execute
            // reaches the catch below as an ApiException.
            rsp = client.execute(req);
            if(rsp==null){
                logger.info("请求联盟接口失败:"+JsonUtils.objectToJson(rsp));
                return JsonResult.build(503, "请求联盟接口失败");
            }
            // A null result code is treated as success. Only a present, non-zero code such as 15
            // stops processing here.
            if (rsp.getResultCode()!=null&&rsp.getResultCode() != 0) {
                logger.info("请求联盟接口失败:"+JsonUtils.objectToJson(rsp));
                return JsonResult.build(503, "请求联盟接口失败");
            }

            AlibabaAlscUnionElemePromotionOfficialactivityGetResponse.ActivityPromotionDto promotionDto = rsp.getData();
            if(promotionDto==null){
                logger.info("请求联盟接口失败:"+JsonUtils.objectToJson(rsp));
                // A successful code with no data returns a different message than a failed call.
                return JsonResult.build(503, "失败：请联系管理员");
            }
            Map resultMap = new HashMap<>();
            resultMap.put("id", promotionDto.getId());
            resultMap.put("startTime", promotionDto.getStartTime());
            resultMap.put("endTime", promotionDto.getEndTime());
            resultMap.put("description", promotionDto.getDescription());
            resultMap.put("title", promotionDto.getTitle());

            // Without a link object, the map holds only the five activity fields and no URL keys.
            AlibabaAlscUnionElemePromotionOfficialactivityGetResponse.PromotionLink link = promotionDto.getLink();
            if(link != null) {
                resultMap.put("alipayMiniUrl", link.getAlipayMiniUrl());
                resultMap.put("eleSchemeUrl", link.getEleSchemeUrl());
                resultMap.put("h5Url", link.getH5Url());
                resultMap.put("miniQrcode", link.getMiniQrcode());
                resultMap.put("tbMiniQrcode", link.getTbMiniQrcode());
                resultMap.put("tbQrCode", link.getTbQrCode());
                resultMap.put("wxAppid", link.getWxAppid());
                resultMap.put("wxPath", link.getWxPath());
                // The h5ShareUrl key is added only when an H5 URL is present, and it holds
                // whatever string the short-link call returns. That call is a blocking HTTP
                // request made inside this method.
                if(!StringUtil.isEmpty(link.getH5Url())) {
                    //获取短链
                    resultMap.put("h5ShareUrl", getKzShortUrl(link.getH5Url()));
                }
            }
            result=JsonResult.ok(resultMap);
        } catch (ApiException e) {
            // Exceptions other than ApiException are not caught here and propagate to the caller.
            e.printStackTrace();
            result=JsonResult.build(503,"失败：请联系管理员");
        }
        return  result;
    }

    /**
     * Sends a GET request to SHORT_LINK_URL, with the app key and the original URL passed as
     * request parameters.
     */
    public static String getKzShortUrl(String originalUrl) {
        Map<String,Object> params = new HashMap<>();
        params.put("appKey","YOUR_KUAIZHAN_APP_KEY");
        params.put("link",originalUrl);
        return HttpUtils.doGetReturnStr(SHORT_LINK_URL,params);
    }


}
