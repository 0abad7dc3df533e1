/*
 * Checks CommonCommissionUtils.calcCommission and calcShareCommission across goods source types
 * and roles, and the Kaola and Tmall X earnings it hands over to. Rates come either from built-in
 * values or from a JSON rate set written per source type through CommissionEarnTest's config
 * helper, which is given both the Redis template and the local cache. Each test starts and ends
 * with types 2 to 8 cleared, so a set left by one test cannot change another's numbers. Results
 * are cut, not rounded, to two decimals, which several expected values depend on.
 */
package com.zalvilor.commbiz.service.smt;

import com.zalvilor.commbiz.TestHostApplication;
import com.zalvilor.commbiz.service.kaola.CommissionKaoLaService;
import com.zalvilor.commbiz.service.localCache.CommLocalCacheService;
import com.zalvilor.commbiz.service.tmallx.CommissionTmallXService;
import com.zalvilor.config.SmtGoodsConfig;

import java.math.BigDecimal;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.test.util.ReflectionTestUtils;

import static com.zalvilor.commbiz.service.CommissionEarnTest.config;
import static com.zalvilor.utils.smt.enums.GoodsSourceType.*;
import static org.assertj.core.api.Assertions.assertThat;

/**
 * Commission by source type and role (CommonCommissionUtils) and the Kaola and Tmall X earnings
 * it hands over, on configs put into Redis.
 */
@SpringBootTest(classes = TestHostApplication.class)
class CommonCommissionUtilsTest {
    /** Union deduction 0.1, operator 0.5 + 0.1 + 0.1 over tax 1.07 = 0.5887…, agent 0.5 × 0.9 = 0.45. */
    static final String FULL = "{\"operatorRate\":0.5,\"operatorShareRate\":0.1,\"promotersRate\":0.1,"
            + "\"agentRate\":0.5,\"unionDeductionRate\":0.1,\"operatorTaxRate\":1.07}";

    /**
     * The calculator under test; most checks go through calc below.
     */
    @Autowired
    CommonCommissionUtils utils;
    @Autowired
    CommissionKaoLaService kaoLaService;
    @Autowired
    CommissionTmallXService tmallXService;
    /**
     * Read and changed by reflection in pddSwitchTime, then restored.
     */
    @Autowired
    SmtGoodsConfig smtGoodsConfig;
    @Autowired
    StringRedisTemplate redis;
    @Autowired
    CommLocalCacheService localCache;

    /** The commission of price 200 at a 20 % share. */
    BigDecimal calc(Integer role, int type) {
        // The share is a percentage, so 20.0 of 200 gives a base of 40 before role rates.
        return utils.calcCommission(200.0, 20.0, role, type);
    }

    @BeforeEach
    @AfterEach
    void clean() {
        // Passing null clears a type's rate set, so built-in rates, or zero for Kaola and Tmall X,
        // apply.
        for (int type = 2; type <= 8; type++) {
            config(redis, localCache, type, null);
        }
    }

    @Test
    void commissionByRole() {
        int jd = JD_GOODS.getCode();
        // built-in JD rates since 2021-05-20: 40 × 0.6832… = 27.32, 40 × 0.534375 = 21.37
        assertThat(calc(1, jd)).isEqualByComparingTo("27.32");
        // 40 × 0.534375 = 21.375, which truncation turns into 21.37 where rounding would give
        // 21.38.
        assertThat(calc(2, jd)).isEqualByComparingTo("21.37");
        // Role 3 and a null role earn nothing for this type.
        assertThat(calc(3, jd)).isEqualByComparingTo("0");
        assertThat(calc(null, jd)).isEqualByComparingTo("0");
        // 40 × 0.1837… = 7.35
        assertThat(utils.calcShareCommission(200.0, 20.0, 1, jd)).isEqualByComparingTo("7.35");
        // a type without its own rates: 40 × 0.75 / 1.07 = 28.03
        assertThat(calc(1, TB_GOOS.getCode())).isEqualByComparingTo("28.03");
    }

    @Test
    void configuredRatesWhenComplete() {
        int jd = JD_GOODS.getCode();
        // A complete set gives the same numbers for each of these four types.
        for (int type : new int[] {jd, SN_GOODS.getCode(), VIP_GOODS.getCode(), PDD_GOODS.getCode()}) {
            config(redis, localCache, type, FULL);
            // 40 × 0.5887… = 23.55
            assertThat(calc(1, type)).isEqualByComparingTo("23.55");
            // 18.00 = 40 × 0.9 × 0.5, the agent rate after the union deduction.
            assertThat(calc(2, type)).isEqualByComparingTo("18.00");
            // With a configured set the share commission equals the operator commission, unlike
            // the built-in JD share of 7.35.
            assertThat(utils.calcShareCommission(200.0, 20.0, 1, type)).isEqualByComparingTo("23.55");
        }
        config(redis, localCache, DOUYIN.getCode(), FULL);
        // Douyin also uses a complete configured set; only role 1 is checked here.
        assertThat(calc(1, DOUYIN.getCode())).isEqualByComparingTo("23.55");
        // without a tax rate the configured set is ignored
        config(redis, localCache, jd, FULL.replace(",\"operatorTaxRate\":1.07", ""));
        assertThat(calc(1, jd)).isEqualByComparingTo("27.32");
    }

    @Test
    void pddSwitchTime() {
        int pdd = PDD_GOODS.getCode();
        // from the switch time (2020-10-01 here): 40 × 0.675 / 1.07 = 25.23, 40 × 0.45 = 18.00
        assertThat(calc(1, pdd)).isEqualByComparingTo("25.23");
        assertThat(calc(2, pdd)).isEqualByComparingTo("18.00");
        // Saved so the finally block can restore it; the bean lives in the test context and a
        // future switch time left behind would change later tests.
        String time = smtGoodsConfig.getPddCommissonTime();
        // Moving the switch time into the future makes the earlier PDD rates apply now.
        ReflectionTestUtils.setField(smtGoodsConfig, "pddCommissonTime", "2099-01-01 00:00:00");
        try {
            // before it, but after 2020-10-01: 40 × 0.70 / 1.07 = 26.16, 40 × 0.5 = 20.00; share 40 × 0.2691… = 10.76
            assertThat(calc(1, pdd)).isEqualByComparingTo("26.16");
            assertThat(calc(2, pdd)).isEqualByComparingTo("20.00");
            assertThat(utils.calcShareCommission(200.0, 20.0, 1, pdd)).isEqualByComparingTo("10.76");
        } finally {
            ReflectionTestUtils.setField(smtGoodsConfig, "pddCommissonTime", time);
        }
    }

    @Test
    void kaolaAndTmallX() {
        // Kaola gets its own set: operator 0.3 plus 0.1 and 0.1, tax 1.1, agent 0.3.
        config(redis, localCache, KL_GOODS.getCode(), "{\"operatorRate\":0.3,\"operatorShareRate\":0.1,"
                + "\"promotersRate\":0.1,\"agentRate\":0.3,\"unionDeductionRate\":0.1,\"operatorTaxRate\":1.1}");
        config(redis, localCache, TMALL_X_GOODS.getCode(), FULL);
        BigDecimal twenty = new BigDecimal("20");
        BigDecimal price = new BigDecimal("100");
        // 100 × 0.2 × 0.9 × 0.5 / 1.1 = 8.18, the agent 100 × 0.2 × 0.9 × 0.3 = 5.40
        assertThat(kaoLaService.getEarnSum(twenty, price, 1)).isEqualTo(8.18);
        assertThat(kaoLaService.getEarnSum(twenty, price, 0)).isEqualTo(5.4);
        // 100 × 0.2 × 0.9 × 0.7 / 1.07 = 11.77, the agent 9.00
        assertThat(tmallXService.getEarnSum(twenty, price, 1)).isEqualTo(11.77);
        assertThat(tmallXService.getEarnSum(twenty, price, 2)).isEqualTo(9.0);
        // calcCommission hands them over with the share still a percentage
        assertThat(utils.calcCommission(100.0, 20.0, 1, KL_GOODS.getCode())).isEqualByComparingTo("8.18");
        assertThat(utils.calcCommission(100.0, 20.0, 1, TMALL_X_GOODS.getCode())).isEqualByComparingTo("11.77");
        // A null share gives 0.0 rather than an exception.
        assertThat(kaoLaService.getEarnSum(null, price, 1)).isEqualTo(0.0);
        assertThat(tmallXService.getEarnSum(null, price, 1)).isEqualTo(0.0);

        // A partial set with only agent and operator rates is still used here, unlike the JD path,
        // which ignores a set lacking the tax rate.
        config(redis, localCache, KL_GOODS.getCode(), "{\"agentRate\":0.3,\"operatorRate\":0.4}");
        // no union deduction keeps it all: 100 × 0.2 × 0.3 = 6.00; no tax rate takes no tax: 100 × 0.2 × 0.4 = 8.00
        assertThat(kaoLaService.getEarnSum(twenty, price, 0)).isEqualTo(6.0);
        assertThat(kaoLaService.getEarnSum(twenty, price, 1)).isEqualTo(8.0);
        // Dropping only the tax rate leaves the union deduction in force.
        config(redis, localCache, TMALL_X_GOODS.getCode(), FULL.replace(",\"operatorTaxRate\":1.07", ""));
        // 100 × 0.2 × 0.9 × 0.7 = 12.60
        assertThat(tmallXService.getEarnSum(twenty, price, 1)).isEqualTo(12.6);
        config(redis, localCache, KL_GOODS.getCode(), null);
        config(redis, localCache, TMALL_X_GOODS.getCode(), null);
        // With no set both services return 0.0 rather than falling back to built-in rates.
        assertThat(kaoLaService.getEarnSum(twenty, price, 1)).isEqualTo(0.0);
        assertThat(tmallXService.getEarnSum(twenty, price, 1)).isEqualTo(0.0);
    }
}
