/*
 * Builds Taobao clients for the live-goods matrix APIs and wraps four calls on them: a paged goods
 * list, a single goods lookup, creating a promotion deep link and converting a deep link. Every
 * call builds a fresh client whose secret comes from the local cache service, and it sends a
 * session key read from Redis at that moment. Each method fills a nested request object, attaches
 * it to the outer request, executes it, and prints any ApiException instead of rethrowing it, so a
 * failure shows up as a null response. queryLiveGoodsInfo and getPromotionInfo turn that into a
 * ServiceException, transPromotionInfo returns null, and queryGoodsList returns whatever came
 * back.
 */
package com.zalvilor.commbiz.service.taobao;

import com.zalvilor.commbiz.service.TaobaoHuashengClient;
import com.zalvilor.commbiz.service.localCache.CommLocalCacheService;
import com.zalvilor.constants.TaobaoLiveGoodsConstants;
import com.zalvilor.exception.ServiceException;
import com.zalvilor.pojo.PartnersBaseDTO;
import com.zalvilor.taobao.request.AlibabaMatrixTcpOuterGetdeeplinkRequest;
import com.zalvilor.taobao.request.AlibabaMatrixTcpOuterQuerymarketobjectsRequest;
import com.zalvilor.taobao.request.AlibabaMatrixTcpOuterTransportdeeplinkRequest;
import com.zalvilor.taobao.response.AlibabaMatrixTcpOuterGetdeeplinkResponse;
import com.zalvilor.taobao.response.AlibabaMatrixTcpOuterQuerymarketobjectsResponse;
import com.zalvilor.taobao.response.AlibabaMatrixTcpOuterTransportdeeplinkResponse;
import com.taobao.api.ApiException;
import com.taobao.api.TaobaoClient;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;

@Service
public class TaobaoLiveClientBizService {

    @Autowired
    private StringRedisTemplate stringRedisTemplate;

    @Autowired
    private CommLocalCacheService localCacheService;

    /**
     * Each call creates a new client, and nothing is cached or reused between requests.
     */
    public TaobaoClient generateTbClient(String url, String appkey, String secret, Integer connTimeOut, Integer readTimeOut) {
        return new TaobaoHuashengClient(url, appkey, secret, connTimeOut, readTimeOut);
    }

    public TaobaoClient generateLiveGoodsClient(Integer connTimeOut, Integer readTimeOut) {
        // The secret is fetched by key on every client creation through the local cache service,
        // which is handed the Redis template.
        String secret = localCacheService.get("taobao_live_secret",stringRedisTemplate);
        return generateTbClient(TaobaoHuashengClient.SERVER_URL, "YOUR_APP_KEY",
                secret, connTimeOut, readTimeOut);
    }

    public AlibabaMatrixTcpOuterQuerymarketobjectsResponse queryGoodsList(Long pageNo, Long pageSize, Long type, String typeList) {
        TaobaoClient client = generateLiveGoodsClient(TaobaoLiveGoodsConstants.CONN_TIME_OUT, TaobaoLiveGoodsConstants.READ_TIME_OUT);
        AlibabaMatrixTcpOuterQuerymarketobjectsRequest req = new AlibabaMatrixTcpOuterQuerymarketobjectsRequest();
        AlibabaMatrixTcpOuterQuerymarketobjectsRequest.PageQueryMarketObjectsRequest reqObj = new AlibabaMatrixTcpOuterQuerymarketobjectsRequest.PageQueryMarketObjectsRequest();
        reqObj.setCurrentPageNum(pageNo);
        reqObj.setPageSize(pageSize);
        // type and typeList are optional filters: a null type and a blank typeList (null, empty or
        // whitespace, per StringUtils.isNotBlank) are left unset on the request.
        if(type != null){
            reqObj.setType(type);
        }
        if (StringUtils.isNotBlank(typeList)) {
            reqObj.setTypeList(typeList);
        }
        req.setPageQueryMarketObjectsRequest(reqObj);

        // rsp stays null if execute throws, and no success check follows, so callers must handle
        // both a null and an unsuccessful response.
        AlibabaMatrixTcpOuterQuerymarketobjectsResponse rsp = null;
        try {
            // The session key is read from Redis on every call, so a refreshed key takes effect on
            // the next request; if the key is absent, null is passed as the session.
            String sessionKey = stringRedisTemplate.opsForValue().get("taobao_live_goods_sessionkey");
            rsp = client.execute(req, sessionKey);
        } catch (ApiException e) {
            e.printStackTrace();
        }
        return rsp;
    }

    public AlibabaMatrixTcpOuterQuerymarketobjectsResponse queryLiveGoodsInfo(Integer type, Long goodsId) {
        TaobaoClient client = generateLiveGoodsClient(TaobaoLiveGoodsConstants.CONN_TIME_OUT, TaobaoLiveGoodsConstants.READ_TIME_OUT);
        AlibabaMatrixTcpOuterQuerymarketobjectsRequest req = new AlibabaMatrixTcpOuterQuerymarketobjectsRequest();
        AlibabaMatrixTcpOuterQuerymarketobjectsRequest.PageQueryMarketObjectsRequest reqObj = new AlibabaMatrixTcpOuterQuerymarketobjectsRequest.PageQueryMarketObjectsRequest();
        // Asks for one item on page one, since the lookup is by a single object id.
        reqObj.setPageSize(1L);
        reqObj.setCurrentPageNum(1L);
        // Defaults the object type to 3 when none is given: a null type sends 3, and a type of 5
        // sends 5 widened to long.
        reqObj.setType((long) (null != type ? type : 3));
        // String.valueOf on a null goodsId yields the text null, and that text is sent as the id.
        reqObj.setObjectIds(String.valueOf(goodsId));
        req.setPageQueryMarketObjectsRequest(reqObj);

        AlibabaMatrixTcpOuterQuerymarketobjectsResponse rsp = null;
        try {
             String sessionKey = stringRedisTemplate.opsForValue().get("taobao_live_goods_sessionkey");
             rsp = client.execute(req, sessionKey);
        } catch (ApiException e) {
            e.printStackTrace();
        }
        // The response is accepted only when every level down to the model's list is present; an
        // empty list still passes, and only a missing one throws.
        if (rsp == null || !rsp.isSuccess() || rsp.getResult() == null || rsp.getResult().getModel() == null || rsp.getResult().getModel().getList() == null) {
            throw new ServiceException("查询商品信息失败");
        }
        return rsp;
    }

    public AlibabaMatrixTcpOuterGetdeeplinkResponse getPromotionInfo(PartnersBaseDTO partnersBaseDTO, Long promotionId, Long linkType, String outerSceneId) {
        TaobaoClient client = generateLiveGoodsClient(TaobaoLiveGoodsConstants.CONN_TIME_OUT, TaobaoLiveGoodsConstants.READ_TIME_OUT);
        AlibabaMatrixTcpOuterGetdeeplinkRequest req = new AlibabaMatrixTcpOuterGetdeeplinkRequest();
        AlibabaMatrixTcpOuterGetdeeplinkRequest.QueryDeepLinkRequest reqObj = new AlibabaMatrixTcpOuterGetdeeplinkRequest.QueryDeepLinkRequest();
        reqObj.setRecommendPlanId(promotionId);
        // The value includes literal double-quote characters, so the string sent is the word
        // wrapped in quotes, not the bare word.
        reqObj.setBizCode("\"taobaolive\"");
        reqObj.setLinkType(linkType);
        // partnersBaseDTO must not be null, because its relation id is read without a check.
        reqObj.setRid(partnersBaseDTO.getRelationId());
        reqObj.setLinkScene(2L);
        reqObj.setOuterSceneId(outerSceneId);
        req.setQueryDeepLinkRequest(reqObj);
        AlibabaMatrixTcpOuterGetdeeplinkResponse rsp = null;
        try {
            rsp = client.execute(req,stringRedisTemplate.opsForValue().get("taobao_live_goods_sessionkey"));
        } catch (ApiException e) {
            e.printStackTrace();
        }
        if (rsp == null || !rsp.isSuccess() || rsp.getResult() == null || rsp.getResult().getModel() == null) {
            throw new ServiceException("获取推广信息失败");
        }
        return rsp;
    }

    public AlibabaMatrixTcpOuterTransportdeeplinkResponse transPromotionInfo(Long relationId, String promotionInfo) {
        TaobaoClient client = generateLiveGoodsClient(TaobaoLiveGoodsConstants.CONN_TIME_OUT, TaobaoLiveGoodsConstants.READ_TIME_OUT);
        AlibabaMatrixTcpOuterTransportdeeplinkRequest req = new AlibabaMatrixTcpOuterTransportdeeplinkRequest();
        AlibabaMatrixTcpOuterTransportdeeplinkRequest.TransportOuterDeeplinkRequest reqObj = new AlibabaMatrixTcpOuterTransportdeeplinkRequest.TransportOuterDeeplinkRequest();
        reqObj.setOrgDeepLinkUrl(promotionInfo);
        reqObj.setRid(relationId);

        req.setTransportOuterDeeplinkRequest(reqObj);
        String sessionKey = stringRedisTemplate.opsForValue().get("taobao_live_goods_sessionkey");
        AlibabaMatrixTcpOuterTransportdeeplinkResponse rsp = null;
        try {
            rsp = client.execute(req, sessionKey);
        } catch (ApiException e) {
            e.printStackTrace();
        }
        // A failed or empty result yields null here rather than a ServiceException, so callers of
        // this method must check for null.
        if (rsp == null || !rsp.isSuccess() || rsp.getResult() == null || rsp.getResult().getModel() == null) {
            return null;
        }
        return rsp;
    }

}
