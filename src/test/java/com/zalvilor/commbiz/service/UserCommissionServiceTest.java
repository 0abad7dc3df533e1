/*
 * Checks that UserCommissionService.getUserCommissionData copies one user's five commission
 * figures into a CommissionDto, and that a failed lookup still returns a DTO whose figures are all
 * zero rather than null or an exception.
 */
package com.zalvilor.commbiz.service;

import com.zalvilor.commbiz.TestHostApplication;
import com.zalvilor.dto.CommissionDto;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * A user's other commission figures from account-rest (stubs/data/account_rest.json), zeros on failure.
 */
@SpringBootTest(classes = TestHostApplication.class)
class UserCommissionServiceTest {
    @Autowired
    UserCommissionService userCommissionService;

    @Test
    void figuresOfUser() {
        // isEqualByComparingTo compares BigDecimal values and ignores scale, so a figure of 128.50
        // would also pass.
        CommissionDto dto = userCommissionService.getUserCommissionData(50501L);
        assertThat(dto.getNowMonthYg()).isEqualByComparingTo("128.5");
        assertThat(dto.getAmount()).isEqualByComparingTo("1024.75");
        assertThat(dto.getLastMonthYg()).isEqualByComparingTo("96.2");
        assertThat(dto.getLastMonthJs()).isEqualByComparingTo("88.01");
        assertThat(dto.getTodayYg()).isEqualByComparingTo("6.3");
    }

    @Test
    void zerosWhenAccountRestFails() {
        // 50599 has no figures: a 404 JsonResult; no user id: the service fails with HTTP 500
        for (Long userId : new Long[] {50599L, null}) {
            // The null id must still return a DTO rather than throw, since the next line
            // dereferences dto directly.
            CommissionDto dto = userCommissionService.getUserCommissionData(userId);
            // Each figure is cast to BigDecimal and tested with signum, so any zero scale passes,
            // while a null figure would throw a NullPointerException and fail the test.
            assertThat(new Object[] {dto.getNowMonthYg(), dto.getAmount(), dto.getLastMonthYg(), dto.getLastMonthJs(), dto.getTodayYg()})
                    .allMatch(v -> ((java.math.BigDecimal) v).signum() == 0);
        }
    }
}
