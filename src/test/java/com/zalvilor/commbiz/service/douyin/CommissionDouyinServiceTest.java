/*
 * Checks CommissionDouyinService.getEarnSum, which turns a user type and a commission in fen into
 * the user's earnings as a string with two decimals, cut rather than rounded.
 */
package com.zalvilor.commbiz.service.douyin;

import static org.assertj.core.api.Assertions.assertThat;

import com.zalvilor.commbiz.TestHostApplication;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

/** J19: Douyin earnings from a commission in fen. */
@SpringBootTest(classes = TestHostApplication.class)
class CommissionDouyinServiceTest {
    @Autowired
    private CommissionDouyinService commissionDouyinService;

    @Test
    void userTypeOneEarnsNinetyPercentTimes725() {
        // 10.00 x 0.9 x 0.725 = 6.525, cut to 6.52
        assertThat(commissionDouyinService.getEarnSum(1, 1000L)).isEqualTo("6.52");
    }

    @Test
    void truncationOtherOrNullUserTypeAndNullAmount() {
        // 9.99 x 0.9 x 0.725 = 6.518475
        assertThat(commissionDouyinService.getEarnSum(1, 999L)).isEqualTo("6.51");
        // 10.00 x 0.9 x 0.54 = 4.86
        assertThat(commissionDouyinService.getEarnSum(2, 1000L)).isEqualTo("4.86");
        // A null user type takes the same 0.54 factor as type 2, not the type-1 factor.
        assertThat(commissionDouyinService.getEarnSum(null, 1000L)).isEqualTo("4.86");
        // A null amount gives the zero string with two decimals instead of throwing.
        assertThat(commissionDouyinService.getEarnSum(1, null)).isEqualTo("0.00");
    }
}
