/*
 * Checks the goods, shop and brand blacklist lookups of CommGoodsBlacklistService against keys
 * each test writes straight into Redis and deletes at the end. queryAllBlacklist is checked for
 * its order: the goods id decides first, then the shop, then the brand, and status 200 means
 * nothing matched. Other tests cover how a goods id is reduced before lookup, and that the shop
 * list is served from a local copy after the first read.
 */
package com.zalvilor.commbiz.service;

import static org.assertj.core.api.Assertions.assertThat;

import com.zalvilor.commbiz.TestHostApplication;
import com.zalvilor.utils.JsonResult;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;

@SpringBootTest(classes = TestHostApplication.class)
class CommGoodsBlacklistServiceTest {
    @Autowired
    private CommGoodsBlacklistService blacklistService;
    @Autowired
    private StringRedisTemplate redis;

    @Test
    void firstHitOfGoodsShopBrandDecides() {
        // The goods key is a flag for one goods id. The shop and brand keys each hold a JSON array
        // of names, all under the same first argument 9402.
        List<String> keys = List.of("goods_blacklist_id:9402:g1", "shop_blacklist:9402", "brand_blacklist:9402");
        redis.opsForValue().set(keys.get(0), "1");
        redis.opsForValue().set(keys.get(1), "[\"ShopA\"]");
        redis.opsForValue().set(keys.get(2), "[\"BrandA\"]");
        JsonResult goods = blacklistService.queryAllBlacklist(9402, "g1", "ShopA", "BrandA");
        assertThat(goods.getStatus()).isEqualTo(400);
        assertThat(goods.getMsg()).isEqualTo("产品正在黑名单中,产品ID:g1");
        // g2 has no goods key, so the shop match decides next. With ShopB the brand is the only
        // hit left, and ShopB with BrandB matches nothing.
        assertThat(blacklistService.queryAllBlacklist(9402, "g2", "ShopA", "BrandA").getMsg()).isEqualTo("店铺正在黑名单中,店铺名:ShopA");
        assertThat(blacklistService.queryAllBlacklist(9402, "g2", "ShopB", "BrandA").getMsg()).isEqualTo("品牌正在黑名单中,品牌名称:BrandA");
        assertThat(blacklistService.queryAllBlacklist(9402, "g2", "ShopB", "BrandB").getStatus()).isEqualTo(200);
        redis.delete(keys);
    }

    @Test
    void pddGoodsIdIsLookedUpByItsLastSegment() {
        redis.opsForValue().set("goods_blacklist_id:3:940123", "1");
        // The id is reduced to its last segment, 940123 here, so only an id ending in that segment
        // matches the key; 940124 does not.
        assertThat(blacklistService.queryGoodsBlacklist(3, "abc_940123#x")).isTrue();
        assertThat(blacklistService.queryGoodsBlacklist(3, "abc_940124#x")).isFalse();
        redis.delete("goods_blacklist_id:3:940123");
    }

    @Test
    void shopListIsReadThroughTheLocalCache() {
        redis.opsForValue().set("shop_blacklist:9401", "[\"ShopA\"]");
        assertThat(blacklistService.queryShopBlacklist(9401, "ShopA")).isTrue();
        redis.opsForValue().set("shop_blacklist:9401", "[\"ShopB\"]");
        // Redis now lists only ShopB, yet ShopA still matches and ShopB does not, because the list
        // from the first read is kept locally.
        assertThat(blacklistService.queryShopBlacklist(9401, "ShopA")).isTrue();
        assertThat(blacklistService.queryShopBlacklist(9401, "ShopB")).isFalse();
        redis.delete("shop_blacklist:9401");
    }
}
