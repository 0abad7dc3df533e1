/*
 * Checks whether a goods item, shop or brand is blacklisted for a given source type, using Redis
 * entries. Goods ids are normalized per source before building a per-id key whose mere presence
 * means blacklisted. Shop and brand names are looked up in a JSON array stored under one key per
 * source type. queryAllBlacklist runs the three checks in order and stops at the first hit. Blank
 * input and read or parse failures of the shop and brand lists count as not blacklisted.
 */
package com.zalvilor.commbiz.service;

import com.zalvilor.commbiz.service.localCache.CommLocalCacheService;
import com.zalvilor.utils.GoodsCommUtils;
import com.zalvilor.utils.JsonResult;
import com.zalvilor.utils.JsonUtils;
import com.zalvilor.utils.StringUtil;
import com.zalvilor.utils.smt.enums.GoodsSourceType;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;

@Service
public class CommGoodsBlacklistService {
    private static Logger logger = LoggerFactory.getLogger(CommGoodsBlacklistService.class);

    @Autowired
    @Qualifier("redisGoodsTemplate")
    private RedisTemplate redisGoodsTemplate;
    
    @Autowired
    private CommLocalCacheService localCacheService;
    /**
     * 验证商品是否在黑名单内 Boolean true:在黑名单 false:不在黑名单
     *
     * @param sourceType
     * @param goodsId
     * @return
     */
    public Boolean queryGoodsBlacklist(Integer sourceType, String goodsId) {
        if (sourceType == null || StringUtils.isBlank(goodsId)) {
            return false;
        }

        // For PDD_GOODS the part before any "#" is taken, then the text after its last "_":
        // "abc_123#x" becomes "abc_123", then "123". An id with neither separator is used
        // unchanged.
        if (sourceType == GoodsSourceType.PDD_GOODS.getCode()) {
            String goodsSign = null;
            if (goodsId.contains("#")) {
                String[] parts = goodsId.split("#");
                goodsSign = parts[0];
            } else {
                goodsSign = goodsId;
            }
            //pdd的goodsId前面可能带前缀，黑名单对应的是最后一段 goods_id
            if (!StringUtil.isEmpty(goodsSign) && goodsSign.contains("_")) {
                goodsId = goodsSign.substring(goodsSign.lastIndexOf("_") + 1);
            }
        } else if (sourceType == GoodsSourceType.TB_GOOS.getCode()) {
            // TB_GOOS ids are reduced by GoodsCommUtils.getGoodsUniqueId. Other source types keep
            // the id as given.
            goodsId = GoodsCommUtils.getGoodsUniqueId(goodsId);
        }
        // Example key for source 1 and id "123": "goods_blacklist_id:1:123". Only the key's
        // existence matters; its content is ignored.
        String key = "goods_blacklist_id:" + sourceType + ":" + goodsId;
        Object goodsBlack = redisGoodsTemplate.opsForValue().get(key);
        return goodsBlack != null;
    }
    /**
     * 店铺黑名单
     *
     * @param sourceType
     * @param shopName
     * @return
     */
    public boolean queryShopBlacklist(Integer sourceType, String shopName) {
        if (sourceType == null || StringUtils.isBlank(shopName)) {
            return false;
        }
        // The value is a JSON array of shop names, read through localCacheService rather than
        // straight from Redis. Matching is exact and case-sensitive via List.contains.
        String key = "shop_blacklist:" + sourceType;
        boolean flag = false;
        List<String> list = new ArrayList<>();
        try {
            Object blackShopNameObj = localCacheService.get(key, redisGoodsTemplate);
            if (blackShopNameObj != null) {
                list = JsonUtils.jsonToList(String.valueOf(blackShopNameObj), String.class);
            }
        } catch (Exception e) {
            logger.error("获取店铺黑名单失败", e);
        }
        if (CollectionUtils.isNotEmpty(list) && list.contains(shopName)) {
            return true;
        }
        return flag;
    }
    /**
     * 品牌黑名单
     *
     * @param sourceType
     * @param brandName
     * @return

     */
    public boolean queryBrandBlacklist(Integer sourceType, String brandName) {
        if (sourceType == null || StringUtils.isBlank(brandName)) {
            return false;
        }
        // Uses the same JSON-array format as the shop list, but reads Redis directly on every call
        // with no local cache.
        String key = "brand_blacklist:" + sourceType;
        boolean flag = false;
        List<String> list = new ArrayList<>();
        try {
            Object blackBrandNameObj = redisGoodsTemplate.opsForValue().get(key);
            if (blackBrandNameObj != null) {
                list = JsonUtils.jsonToList(String.valueOf(blackBrandNameObj), String.class);
            }
        } catch (Exception e) {
            logger.error("获取店铺黑名单失败", e);
        }
        if (CollectionUtils.isNotEmpty(list) && list.contains(brandName)) {
            return true;
        }
        return flag;
    }
    /**
     * 所有黑名单
     *
     * @param sourceType
     * @param goodsId
     * @param shopName
     * @return
     */
    public JsonResult queryAllBlacklist(Integer sourceType, String goodsId, String shopName, String brandName) {
        // Checks run goods, then shop, then brand, and the first hit returns a 400 result naming
        // the item, so later lists are not consulted. Each check returns false on blank input, so
        // callers may pass null for names they lack.
        if (queryGoodsBlacklist(sourceType, goodsId)) {
            // The logged and returned goodsId is the caller's original value, not the normalized
            // id used for the key.
            logger.error("产品正在黑名单中, 类型:{}, 产品ID:{}", sourceType, goodsId);
            return JsonResult.build(400, "产品正在黑名单中,产品ID:" + goodsId);
        }
        if (queryShopBlacklist(sourceType, shopName)) {
            logger.error("店铺正在黑名单中, 类型:{}, 产品ID:{}, 店铺名:{}", sourceType, goodsId, shopName);
            return JsonResult.build(400, "店铺正在黑名单中,店铺名:" + shopName);
        }
        if (queryBrandBlacklist(sourceType, brandName)) {
            logger.error("品牌正在黑名单中, 类型:{}, 产品ID:{}, 品牌名称:{}", sourceType, goodsId, brandName);
            return JsonResult.build(400, "品牌正在黑名单中,品牌名称:" + brandName);
        }
        return JsonResult.ok();
    }
}
