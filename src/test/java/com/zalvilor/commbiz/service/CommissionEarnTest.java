/*
 * Checks commission earnings computed from the general config (source type 0), which is stored in
 * Redis as JSON and copied into a local cache by UserCommissionBizService. The static config
 * helper writes or deletes the Redis key and drops the local copy, so each test's config takes
 * effect at once. clean resets source type 0 after every test. The earning checks trace the rates
 * of GENERAL through CommisonBizService and XianyuClientBizService.calculateEarnSum, with the sums
 * worked out in the comments beside them.
 */
package com.zalvilor.commbiz.service;

import com.zalvilor.commbiz.TestHostApplication;
import com.zalvilor.commbiz.service.commision.UserCommissionBizService;
import com.zalvilor.commbiz.service.localCache.CommLocalCacheService;
import com.zalvilor.commbiz.service.xianyu.XianyuClientBizService;

import java.math.BigDecimal;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Earnings from the general commission config (source type 0) in Redis: CommisonBizService,
 * XianyuClientBizService.calculateEarnSum and the config lookup they share.
 */
@SpringBootTest(classes = TestHostApplication.class)
public class CommissionEarnTest {
    /**
     * unionDeductionRate 0.1 keeps 0.9 of a commission and agentRate is 0.5. The tax rate 1.06
     * divides only the type 1 results below, as in 0.2 × 0.9 × 0.5 / 1.06 = 0.0849.
     */
    static final String GENERAL = "{\"operatorRate\":0.3,\"operatorShareRate\":0.1,\"promotersRate\":0.1,"
            + "\"agentRate\":0.5,\"unionDeductionRate\":0.1,\"operatorTaxRate\":1.06,"
            + "\"extendOperatorPlatformRate\":0.05,\"extendAgentPlatformRate\":0.05}";

    /**
     * C20 reads as a 20 % commission in the earning methods and as a commission amount of 20 in
     * getEarnSumByCommissionTotal; P100 is a price of 100.
     */
    static final BigDecimal C20 = new BigDecimal("20");
    static final BigDecimal P100 = new BigDecimal("100");

    @Autowired
    CommisonBizService commisonBizService;
    @Autowired
    UserCommissionBizService userCommissionBizService;
    @Autowired
    XianyuClientBizService xianyuClientBizService;
    @Autowired
    StringRedisTemplate redis;
    @Autowired
    CommLocalCacheService localCache;

    /** Puts a source type's config into Redis (null removes it) and drops its local copy. */
    public static void config(StringRedisTemplate redis, CommLocalCacheService localCache, int sourceType, String json) {
        // For source type 0 this is the same key the cache test writes directly, UserCommission:0.
        String key = UserCommissionBizService.USER_COMMISSION + sourceType;
        if (json == null) {
            redis.delete(key);
        } else {
            redis.opsForValue().set(key, json);
        }
        // Dropping the local copy is needed because the service reads its local cache before
        // Redis. Without it, a config from an earlier test would stay in use.
        localCache.remove(key);
    }

    @AfterEach
    void clean() {
        config(redis, localCache, 0, null);
    }

    @Test
    void earningsOfOperatorAndAgent() {
        config(redis, localCache, 0, GENERAL);
        // 100 × 0.2 × 0.9 × 0.5 / 1.06 = 8.49; the agent: 100 × 0.2 × 0.9 × 0.5 = 9.00
        assertThat(commisonBizService.getEarnSum(C20, P100, 1)).isEqualTo(8.49);
        assertThat(commisonBizService.getEarnSum(C20, P100, 2)).isEqualTo(9.0);
        // the parts are cut on their own: 7.64 + 0.84 is a cent below 8.49
        assertThat(commisonBizService.getEarnSumTips(C20, P100, 1)).isEqualTo("收益￥7.64 + 官方补贴￥0.84");
        // For type 0 the earning 9.00 splits into 8.10 and 0.90, nine tenths and one tenth.
        assertThat(commisonBizService.getEarnSumTips(C20, P100, 0)).isEqualTo("收益￥8.10 + 官方补贴￥0.90");
        // 18.00 is 100 × 0.2 less the 10 % union deduction.
        assertThat(commisonBizService.getCommissionTotal(C20, P100)).isEqualByComparingTo("18.00");
        assertThat(commisonBizService.getEarnRate(C20, 1)).isEqualByComparingTo("0.08490");
        assertThat(commisonBizService.getEarnRate(C20, 2)).isEqualByComparingTo("0.09");
        // 0.45 is 0.9 × 0.5, the share left after the deduction times agentRate.
        assertThat(commisonBizService.getQmDlRate()).isEqualTo("0.45");
        // Here 20 is a commission amount: 20 × 0.9 × 0.5 / 1.06 = 8.49 for type 1, and 9.00
        // without the tax divisor for type 2.
        assertThat(commisonBizService.getEarnSumByCommissionTotal(C20, 1)).isEqualByComparingTo("8.49");
        assertThat(commisonBizService.getEarnSumByCommissionTotal(C20, 2)).isEqualByComparingTo("9.00");
        assertThat(commisonBizService.isSpecialCompany(1, null)).isFalse();
    }

    @Test
    void commissionOfOneAndNull() {
        config(redis, localCache, 0, GENERAL);
        // every method reads 1 as 100 %
        assertThat(commisonBizService.getEarnSum(BigDecimal.ONE, P100, 2)).isEqualTo(45.0);
        // 90.00 is 100 × 1 × 0.9, and the type 2 earning 45.0 above is half of it. The tips split
        // that 45 into 40.50 and 4.50.
        assertThat(commisonBizService.getCommissionTotal(BigDecimal.ONE, P100)).isEqualByComparingTo("90.00");
        assertThat(commisonBizService.getEarnRate(BigDecimal.ONE, 2)).isEqualByComparingTo("0.45");
        assertThat(commisonBizService.getEarnSumTips(BigDecimal.ONE, P100, 2)).isEqualTo("收益￥40.50 + 官方补贴￥4.50");

        // A null commission gives zero from each number method and an empty tips string, not an
        // exception.
        assertThat(commisonBizService.getEarnSum(null, P100, 1)).isEqualTo(0.0);
        assertThat(commisonBizService.getEarnSumTips(null, P100, 1)).isEmpty();
        assertThat(commisonBizService.getCommissionTotal(null, P100)).isZero();
        assertThat(commisonBizService.getEarnRate(null, 1)).isZero();
        assertThat(commisonBizService.getEarnSumByCommissionTotal(null, 1)).isZero();
    }

    @Test
    void configComesFromLocalCacheThenRedis() {
        config(redis, localCache, 0, null);
        // With neither a local copy nor a Redis value, the lookup yields null.
        assertThat(userCommissionBizService.getUserCommissionBySourceType(0)).isNull();
        redis.opsForValue().set("UserCommission:0", GENERAL);
        assertThat(userCommissionBizService.getUserCommissionBySourceType(0).getOperatorTaxRate()).isEqualByComparingTo("1.06");
        // a later change in Redis is not seen while the local copy lives
        redis.opsForValue().set("UserCommission:0", GENERAL.replace("1.06", "1.1"));
        assertThat(userCommissionBizService.getUserCommissionBySourceType(0).getOperatorTaxRate()).isEqualByComparingTo("1.06");
        localCache.remove("UserCommission:0");
        // After the local entry is removed, the next read goes back to Redis and sees 1.1.
        assertThat(userCommissionBizService.getUserCommissionBySourceType(0).getOperatorTaxRate()).isEqualByComparingTo("1.1");
        // A blank string counts as no config and yields null, as a missing key does.
        config(redis, localCache, 0, " ");
        assertThat(userCommissionBizService.getUserCommissionBySourceType(0)).isNull();
    }

    @Test
    void xianyuEarnings() {
        // Only operatorRate changes, from 0.3 to 0.5; the other rates stay as in GENERAL.
        config(redis, localCache, 0, GENERAL.replace("\"operatorRate\":0.3", "\"operatorRate\":0.5"));
        // 50 × 0.1 × 0.9 × 0.7 = 3.15, the agent 50 × 0.1 × 0.9 × 0.5 = 2.25; trailing zeros dropped
        assertThat(xianyuClientBizService.calculateEarnSum(new BigDecimal("50"), new BigDecimal("0.1"), 1)).isEqualTo("3.15");
        assertThat(xianyuClientBizService.calculateEarnSum(new BigDecimal("50"), new BigDecimal("0.1"), 2)).isEqualTo("2.25");
        // 100 × 0.1 × 0.9 × 0.7 = 6.30, given as 6.3 once the trailing zero is dropped.
        assertThat(xianyuClientBizService.calculateEarnSum(P100, new BigDecimal("0.1"), 1)).isEqualTo("6.3");
    }
}
