package com.zalvilor.config;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * Goods settings. smt.pdd-commission-time ("yyyy-MM-dd HH:mm:ss") is when the new PDD commission
 * rates start; it defaults to 2020-10-01 00:00:00, the PDD rate change in CommonCommissionUtils.
 */
@Component
public class SmtGoodsConfig {

    @Value("${smt.pdd-commission-time:2020-10-01 00:00:00}")
    private String pddCommissonTime;

    public String getPddCommissonTime() {
        return pddCommissonTime;
    }
}
