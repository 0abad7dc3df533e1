/*
 * Works out the commission amount a user earns on a KL-source order from the commission
 * percentage, the item price and the user type. getEarnSum loads the shared commission settings
 * for that source type, turns each missing rate into a neutral value, and then hands off to one of
 * two private formulas. Every result is cut down, not rounded, to two decimal places.
 */
package com.zalvilor.commbiz.service.kaola;

import com.zalvilor.commbiz.service.commision.UserCommissionBizService;
import com.zalvilor.pojo.UserCommissionInfoBase;
import com.zalvilor.utils.smt.enums.GoodsSourceType;

import java.math.BigDecimal;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CommissionKaoLaService {

    @Autowired
    private UserCommissionBizService userCommissionBizService;

    /**
     * 获取考拉订单的佣金
     * @param commission 佣金比例
     * @param price 商品金额
     * @param userType 用户类型
     * @return 用户可得到的佣金金额
     */
    public Double getEarnSum(BigDecimal commission,BigDecimal price,Integer userType){

        // With no settings for this source type, or no commission, 0.0 is returned before any
        // arithmetic is done.
        UserCommissionInfoBase userCommissionInfoBase = userCommissionBizService.getUserCommissionBySourceType(GoodsSourceType.KL_GOODS.getCode());
        if(userCommissionInfoBase==null){
            return 0.0;
        }
        if(commission==null){
            return 0.0;
        }
        // The commission arrives as a percentage, so 20 becomes 0.20.
        commission =commission.multiply(BigDecimal.valueOf(0.01));

        BigDecimal agentRate =  userCommissionInfoBase.getAgentRate()==null ? new BigDecimal(0):userCommissionInfoBase.getAgentRate();


        BigDecimal operatorRate =  userCommissionInfoBase.getOperatorRate()==null ? new BigDecimal(0):userCommissionInfoBase.getOperatorRate();

        BigDecimal operatorShareRate =  userCommissionInfoBase.getOperatorShareRate()==null ? new BigDecimal(0):userCommissionInfoBase.getOperatorShareRate();

        BigDecimal promotersRate =  userCommissionInfoBase.getPromotersRate()==null ? new BigDecimal(0):userCommissionInfoBase.getPromotersRate();

        // allRate is the share left after the union deduction, so a deduction of 0.1 gives 0.9.
        // With no deduction the full amount is kept.
        BigDecimal allRate = userCommissionInfoBase.getUnionDeductionRate()==null ? new BigDecimal(1):new BigDecimal(1).subtract(userCommissionInfoBase.getUnionDeductionRate());
        // Without a tax rate the operator amount is divided by 1, so no tax is taken off.
        BigDecimal operatorTaxDivRate = userCommissionInfoBase.getOperatorTaxRate()==null?new BigDecimal(1):userCommissionInfoBase.getOperatorTaxRate();

        BigDecimal earnCommission ;
        // userType must not be null, because it is unboxed here. Every value other than 1 takes
        // the agent formula.
        if(userType.intValue() != 1){//代理商
            BigDecimal userRate = agentRate;
            earnCommission = calAgentEarnSum(price,commission,userRate,allRate);
        }else{
            // On the operator path the three rates are added together. For example, 0.2 + 0.1 +
            // 0.1 gives 0.4.
            BigDecimal userRate =  operatorShareRate.add(operatorRate).add(promotersRate);
            earnCommission = calOperatorEarnSum(price,commission,userRate,allRate,operatorTaxDivRate);
        }

        return earnCommission.doubleValue();
    }


    //代理商 =商品金额* 商品佣金（聚合联盟）*（1-聚合联盟）* agentRate
    private BigDecimal calAgentEarnSum(BigDecimal price,BigDecimal commission, BigDecimal agentRate,BigDecimal allRate){
        // Example: price 100, commission 0.20, allRate 0.9 and agentRate 0.5 give 9.00.
        return   price.multiply(commission).multiply(allRate).multiply(agentRate).setScale(2,BigDecimal.ROUND_DOWN);
    }

    //    运营中心/推广员 = 商品金额* 商品佣金（聚合联盟）*（1-聚合联盟）* (operatorRate + operatorShareRate + promotersRate)/operatorTaxDivRate
    private BigDecimal calOperatorEarnSum(BigDecimal price,BigDecimal commission,BigDecimal userRate,BigDecimal allRate,BigDecimal operatorTaxDivRate){
        // Example: 100 × 0.20 × 0.9 × 0.4 = 7.2, and dividing by a tax rate of 1.06 gives 6.7924,
        // which is cut down to 6.79. A tax rate of zero makes divide throw ArithmeticException.
        return   price.multiply(commission).multiply(allRate).multiply(userRate).divide(operatorTaxDivRate,2,BigDecimal.ROUND_DOWN).setScale(2,BigDecimal.ROUND_DOWN);
    }

}
