/*
 * Builds clients for the Xianyu affiliate API and wraps its calls for channel tabs, goods search,
 * goods detail by id, link conversion and income details. Each query method creates a fresh client
 * through generateXianyuClient, which reads the app secret from the cache service backed by Redis.
 * It then fills a request object and executes it with a session key read from the same cache. An
 * ApiException is printed and the method returns null, so callers get either the response or null.
 * calculateEarnSum separately turns a price and ratio into an earnings string from the commission
 * settings for source type 0.
 */
package com.zalvilor.commbiz.service.xianyu;

import com.zalvilor.commbiz.service.TaobaoHuashengClient;
import com.zalvilor.commbiz.service.commision.UserCommissionBizService;
import com.zalvilor.commbiz.service.localCache.CommLocalCacheService;
import com.zalvilor.commbiz.service.xianyu.request.AlibabaIdleAffiliateCpaIncomeDetailsQueryRequest;
import com.zalvilor.commbiz.service.xianyu.request.AlibabaIdleAffiliateGeneralLinkConvertRequest;
import com.zalvilor.commbiz.service.xianyu.request.AlibabaIdleAffiliateMaterialExactGetRequest;
import com.zalvilor.commbiz.service.xianyu.request.AlibabaIdleAffiliateMaterialGuideGetRequest;
import com.zalvilor.commbiz.service.xianyu.request.AlibabaIdleAffiliateMaterialQueryRequest;
import com.zalvilor.commbiz.service.xianyu.response.AlibabaIdleAffiliateCpaIncomeDetailsQueryResponse;
import com.zalvilor.commbiz.service.xianyu.response.AlibabaIdleAffiliateGeneralLinkConvertResponse;
import com.zalvilor.commbiz.service.xianyu.response.AlibabaIdleAffiliateMaterialExactGetResponse;
import com.zalvilor.commbiz.service.xianyu.response.AlibabaIdleAffiliateMaterialGuideGetResponse;
import com.zalvilor.commbiz.service.xianyu.response.AlibabaIdleAffiliateMaterialQueryResponse;
import com.zalvilor.constants.XianyuConstants;
import com.zalvilor.pojo.UserCommissionInfoBase;
import com.taobao.api.ApiException;
import com.taobao.api.TaobaoClient;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;

@Service
public class XianyuClientBizService {
    @Autowired
    private StringRedisTemplate stringRedisTemplate;
    @Autowired
    private CommLocalCacheService localCacheService;

    @Autowired
    private UserCommissionBizService userCommissionBizService;

    /**
     * @Description 生成闲鱼Client，默认超时时间
     **/
    public TaobaoClient generateXianyuClient() {
        // Delegates with the default connection and read timeouts from XianyuConstants.
        return generateXianyuClient(XianyuConstants.CONN_TIME_OUT, XianyuConstants.READ_TIME_OUT);
    }

    /**
     * @Description 生成闲鱼Client，自定义超时时间
     */
    public TaobaoClient generateXianyuClient(Integer connTimeOut, Integer readTimeOut) {
        // Each null timeout falls back to its own default, so a caller may override just one of
        // the two.
        connTimeOut = connTimeOut != null ? connTimeOut : XianyuConstants.CONN_TIME_OUT;
        readTimeOut = readTimeOut != null ? readTimeOut : XianyuConstants.READ_TIME_OUT;
        String appKey = "YOUR_APP_KEY";
        // The secret is fetched from the cache service on every call instead of being held in a
        // field.
        String appSecret = this.localCacheService.get("xianyu_app_secret", stringRedisTemplate);

        // Every call returns a new client on TaobaoHuashengClient.SERVER_URL with the resolved
        // key, secret and timeouts.
        return new TaobaoHuashengClient(TaobaoHuashengClient.SERVER_URL, appKey, appSecret, connTimeOut, readTimeOut);
    }

    /**
     * @Description 获取闲鱼收益金额
     */
    public String calculateEarnSum(BigDecimal price, BigDecimal ratio, int userType) {
        // Settings for source type 0 are used for this calculation. The settings object and every
        // rate read below must be non-null, since add and multiply are called on them directly.
        UserCommissionInfoBase userCommission = userCommissionBizService.getUserCommissionBySourceType(0);
        // Operators get the sum of the operator, operator-share and promoter rates.
        BigDecimal operatorAllRate = userCommission.getOperatorRate()
                .add(userCommission.getOperatorShareRate())
                .add(userCommission.getPromotersRate());
        // surplusRate is fixed at 1 − 0.1 = 0.9 and does not come from the loaded settings.
        BigDecimal surplusRate = BigDecimal.ONE.subtract(new BigDecimal("0.1"));
        // Example for an operator whose rates sum to 0.7: 100 × 0.2 × 0.9 × 0.7 = 12.6, set to
        // 12.60, then stripped and printed as "12.6". A result of 10.00 prints as "10". Any
        // userType other than 1 uses the agent rate instead.
        if (userType == 1) {
            return price.multiply(ratio).multiply(surplusRate).multiply(operatorAllRate).setScale(2, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
        } else {
            return price.multiply(ratio).multiply(surplusRate).multiply(userCommission.getAgentRate()).setScale(2, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
        }
    }

    /**
     * @Description 获取推广频道导航标签
     */
    public AlibabaIdleAffiliateMaterialGuideGetResponse queryMaterialTabList() {
        TaobaoClient client = generateXianyuClient();
        AlibabaIdleAffiliateMaterialGuideGetRequest request = new AlibabaIdleAffiliateMaterialGuideGetRequest();
        AlibabaIdleAffiliateMaterialGuideGetResponse response = null;
        try {
            // The session key is read from the cache service per call, like the secret; this
            // request carries no parameters.
            String sessionKey = this.localCacheService.get("xianyu_sessionkey", stringRedisTemplate);
            response = client.execute(request, sessionKey);
        } catch (ApiException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * @Description 获取推广频道围绕导航标签的商品
     * @param pageNo 页码
     * @param pageSize 每页大小
     * @param tabName 标签名称，为空时不设置
     * @param keyword 搜索关键字，为空时不设置
     */
    public AlibabaIdleAffiliateMaterialQueryResponse queryMaterialGoodsList(Long pageNo, Long pageSize, String tabName, String keyword) {
        TaobaoClient client = generateXianyuClient();
        AlibabaIdleAffiliateMaterialQueryRequest request = new AlibabaIdleAffiliateMaterialQueryRequest();
        AlibabaIdleAffiliateMaterialQueryRequest.MaterialsQueryVO queryVO = new AlibabaIdleAffiliateMaterialQueryRequest.MaterialsQueryVO();
        // Material type is fixed at 1 here, as it is in queryMaterialGoodsDetail.
        queryVO.setMaterialType(1L);
        AlibabaIdleAffiliateMaterialQueryRequest.ItemGuideVO itemGuideVO = new AlibabaIdleAffiliateMaterialQueryRequest.ItemGuideVO();
        // Blank tab names and keywords are left unset so they do not narrow the query; the guide
        // object itself is always attached.
        if (StringUtils.isNotBlank(tabName)) {
            itemGuideVO.setTabName(tabName);
        }
        if (StringUtils.isNotBlank(keyword)) {
            itemGuideVO.setKeyword(keyword);
        }
        queryVO.setItemGuideVO(itemGuideVO);
        AlibabaIdleAffiliateMaterialQueryRequest.PageRequest page = new AlibabaIdleAffiliateMaterialQueryRequest.PageRequest();
        // Page number and size are passed through as given, without checks.
        page.setPageNum(pageNo);
        page.setPageSize(pageSize);
        queryVO.setPageRequest(page);

        request.setMaterialsQueryVo(queryVO);

        AlibabaIdleAffiliateMaterialQueryResponse response = null;
        try {
            String sessionKey = this.localCacheService.get("xianyu_sessionkey", stringRedisTemplate);
            response = client.execute(request, sessionKey);
        } catch (ApiException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * @Description 根据itemId搜索商品详情
     */
    public AlibabaIdleAffiliateMaterialExactGetResponse queryMaterialGoodsDetail(String itemId) {
        TaobaoClient client = generateXianyuClient();
        AlibabaIdleAffiliateMaterialExactGetRequest request = new AlibabaIdleAffiliateMaterialExactGetRequest();
        AlibabaIdleAffiliateMaterialExactGetRequest.MaterialsExactQueryVO  queryVO = new AlibabaIdleAffiliateMaterialExactGetRequest.MaterialsExactQueryVO();
        queryVO.setMaterialType(1L);
        // The single id is wrapped in a one-element list because the request takes a list of ids.
        List<String> itemIds = new ArrayList<>();
        itemIds.add(itemId);
        queryVO.setItemIds(itemIds);
        request.setMaterialsExactQueryVo(queryVO );
        AlibabaIdleAffiliateMaterialExactGetResponse response = null;
        try {
            String sessionKey = this.localCacheService.get("xianyu_sessionkey", stringRedisTemplate);
            response = client.execute(request, sessionKey);
        } catch (ApiException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * @Description 转链
     * @param userId 生成链接用户的id
     * @param type 1 商品ID; 3 招商活动ID; 4 清单链接
     * @param goodsId 1.商品ID
     * @param campaignId 3 campaignId 招商活动ID
     * @param url 4.xyUrl 清单链接，逗号分隔
     */
    public AlibabaIdleAffiliateGeneralLinkConvertResponse generalLinkConvert(Long userId, Integer type, String goodsId, String campaignId, String url) {
        TaobaoClient client = generateXianyuClient();
        AlibabaIdleAffiliateGeneralLinkConvertRequest request = new AlibabaIdleAffiliateGeneralLinkConvertRequest();

        AlibabaIdleAffiliateGeneralLinkConvertRequest.LinkConvertVO linkConvertVO = new AlibabaIdleAffiliateGeneralLinkConvertRequest.LinkConvertVO();
        // The user id is sent as text as the sub-publisher id; a null userId becomes the string
        // "null".
        linkConvertVO.setSubPublisherId(String.valueOf(userId));
        // The cast unboxes type, so a null type throws before the switch. The same number is also
        // sent as the material type.
        linkConvertVO.setMaterialType((long)type);
        // Only the field that matches the type is filled and the other arguments are ignored. An
        // unlisted type sends the request with just the publisher id and material type.
        switch (type){
            case 1:
                // 1 商品ID
                List<String> itemIdList = new ArrayList<>();
                itemIdList.add(goodsId);
                linkConvertVO.setItemIds(itemIdList);
                break;
            case 3:
                // 3 campaignId 招商活动ID
                linkConvertVO.setCampaignId(campaignId);
                break;
            case 4:
                // 4 清单链接
                linkConvertVO.setXyUrl(Arrays.asList(url.split(",")));
                break;
            default:
                break;
        }
        request.setLinkConvertVo(linkConvertVO);
        AlibabaIdleAffiliateGeneralLinkConvertResponse response = null;
        try {
            String sessionKey = this.localCacheService.get("xianyu_sessionkey", stringRedisTemplate);
            response = client.execute(request, sessionKey);
        } catch (ApiException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * @description 获取收益明细列表
     */
    public AlibabaIdleAffiliateCpaIncomeDetailsQueryResponse queryIncomeDetails(Long page, Long pageSize, Long billState, Long startTime, Long endTime) {
        TaobaoClient client = generateXianyuClient();
        AlibabaIdleAffiliateCpaIncomeDetailsQueryResponse response = null;
        try {
            String sessionKey = this.localCacheService.get("xianyu_sessionkey", stringRedisTemplate);
            AlibabaIdleAffiliateCpaIncomeDetailsQueryRequest req = new AlibabaIdleAffiliateCpaIncomeDetailsQueryRequest();
            AlibabaIdleAffiliateCpaIncomeDetailsQueryRequest.CpaBillQueryParams queryParams = new AlibabaIdleAffiliateCpaIncomeDetailsQueryRequest.CpaBillQueryParams();
            // Bill state and the start and end times are optional filters, set only when given,
            // while paging is always attached.
            if (billState != null) {
                queryParams.setBillState(billState);
            }
            AlibabaIdleAffiliateCpaIncomeDetailsQueryRequest.PageRequest pageRequest = new AlibabaIdleAffiliateCpaIncomeDetailsQueryRequest.PageRequest();
            pageRequest.setPageSize(pageSize);
            pageRequest.setPageNum(page);
            queryParams.setPageRequest(pageRequest);
            if (startTime != null) {
                queryParams.setStartTime(startTime);
            }
            if (endTime != null) {
                queryParams.setEndTime(endTime);
            }
            req.setCpaBillQueryParams(queryParams);
            // Request building sits inside the try, but only ApiException is caught, so other
            // exceptions still reach the caller.
            response = client.execute(req, sessionKey);

        } catch (ApiException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Sends one tab-list request with fixed credentials, a 1000 connect timeout and a 5000 read
     * timeout, then prints the response body.
     */
    public static void main(String[] args) {
        TaobaoClient client = new TaobaoHuashengClient(TaobaoHuashengClient.SERVER_URL, "YOUR_APP_KEY", "YOUR_APP_SECRET", 1000, 5000);
        AlibabaIdleAffiliateMaterialGuideGetRequest request = new AlibabaIdleAffiliateMaterialGuideGetRequest();
        AlibabaIdleAffiliateMaterialGuideGetResponse response = null;
        try {
            String sessionKey = "YOUR_SESSION_KEY";
            response = client.execute(request, sessionKey);
        } catch (ApiException e) {
            e.printStackTrace();
        }
        System.out.println(response.getBody());
    }

}
