/*
 * Computes a user's displayed earning as a string with two decimals, from a commission amount
 * given in fen.
 */
package com.zalvilor.commbiz.service.douyin;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.springframework.stereotype.Service;

@Service
public class CommissionDouyinService {

    public String getEarnSum(Integer userType, Long commissionAmountFen){
        // A null userType is treated as 2, which gets the lower rate below.
        if(null == userType){userType = 2;}
        if(null == commissionAmountFen){commissionAmountFen = 0L;}
        String profit = "0.00";
        // Fen are converted to yuan, then 90% of that is kept. Dividing by 100 always ends, so
        // divide without a scale cannot throw.
        BigDecimal commissionAmountYuan = new BigDecimal(commissionAmountFen).divide(new BigDecimal("100"));
        BigDecimal preCommission = commissionAmountYuan.multiply(new BigDecimal("0.9"));
        // For example, 1234 fen gives 11.106. Type 1 gives 8.05185, cut to "8.05". Other types
        // give 5.99724, cut to "5.99". RoundingMode.DOWN never rounds up.
        if(userType==1){
            profit = preCommission.multiply(new BigDecimal("0.725")).setScale(2, RoundingMode.DOWN).toString();
        }else{
            profit = preCommission.multiply(new BigDecimal("0.54")).setScale(2, RoundingMode.DOWN).toString();
        }
        return profit;
    }
}
