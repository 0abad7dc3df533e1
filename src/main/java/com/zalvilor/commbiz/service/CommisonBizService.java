/*
 * Computes estimated earnings, earning rates and total commission from a price and commission
 * rate, using the rate set userCommissionBizService returns for source type 0, fetched again
 * inside each private helper. Every calculation keeps 1 minus unionDeductionRate of the
 * commission; per-user figures then apply the operator rate sum (operatorRate + operatorShareRate
 * + promotersRate) divided by operatorTaxRate for userType 1, or agentRate for any other userType.
 * Except in getQmDlRate, amounts are truncated toward zero to 2 decimals and rates to 5.
 */
package com.zalvilor.commbiz.service;

import com.zalvilor.commbiz.service.commision.UserCommissionBizService;
import com.zalvilor.pojo.UserCommissionInfoBase;
import com.zalvilor.pojo.UserInfoBase;

import java.math.BigDecimal;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;

/**
 * 获取预估收益、收益率、预估佣金统一的方法类
 */
@Service
public class CommisonBizService {

    @Autowired
    StringRedisTemplate stringRedisTemplate;

    @Autowired
    private UserCommissionBizService userCommissionBizService;

    /**
     * 计算预估收益
     */
    public Double getEarnSum(BigDecimal commission,BigDecimal price,Integer userType) {
//        获取用户和业务员的佣金比例
        if (commission == null) {
            return 0d;
        }
        // Values above 1 are treated as percentages, so 20 becomes 0.20. As in the other
        // methods, a value of exactly 1 is kept as 100%.
        if (commission.compareTo(BigDecimal.ONE) > 0) {
            commission = commission.multiply(BigDecimal.valueOf(0.01));
        }
        BigDecimal earnCommission;
        UserCommissionInfoBase userCommission = userCommissionBizService.getUserCommissionBySourceType(0);
        // 运营商总比例
        BigDecimal operatorAllRate = userCommission.getOperatorRate().add(userCommission.getOperatorShareRate())
            .add(userCommission.getPromotersRate());
        // Example with price 100, commission 20 (0.20), unionDeductionRate 0.1 and agentRate 0.5:
        // 100 × 0.20 × 0.9 × 0.5 = 9.00; as operator with rate sum 0.6 and operatorTaxRate 1.06,
        // 10.8 / 1.06 = 10.188… truncates to 10.18.
        if (userType == 1) {
            //是运营商,根据传递的佣金+商品单价计算佣金
            earnCommission = calOperatorEarnSum(price, commission, operatorAllRate);
        } else {
            //是推客,根据传递的佣金+商品单价计算佣金
            earnCommission = calAgentEarnSum(price, commission, userCommission.getAgentRate());
        }
        return earnCommission.doubleValue();
    }

    /**
     * 计算展示文案预估收益
     */
    public String getEarnSumTips(BigDecimal commission,BigDecimal price,Integer userType) {
//        获取用户和业务员的佣金比例
        if (commission == null) {
            return "";
        }

        // Rates are read before the percentage conversion below; that order does not change the
        // result.
        UserCommissionInfoBase userCommission = userCommissionBizService.getUserCommissionBySourceType(0);
        // 运营商总比例
        BigDecimal operatorAllRate = userCommission.getOperatorRate().add(userCommission.getOperatorShareRate())
            .add(userCommission.getPromotersRate());
        if (commission.compareTo(BigDecimal.ONE) > 0) {
            commission = commission.multiply(BigDecimal.valueOf(0.01));
        }
        StringBuffer earnSumTips = new StringBuffer();
        BigDecimal platformSubsidies;
        BigDecimal incomeEarnSum;
        // Earnings are split into an official subsidy using the platform rate and income using the
        // remaining rate, each truncated on its own, so their sum can be 0.01 below getEarnSum for
        // the same input; with agentRate 0.5 and extendAgentPlatformRate 0.1 on the figures above,
        // the subsidy is 1.80 and the income 7.20.
        if (userType == 1) {
            //是运营商,根据传递的佣金+商品单价计算佣金
            platformSubsidies = calOperatorEarnSum(price, commission, userCommission.getExtendOperatorPlatformRate());
            incomeEarnSum = calOperatorEarnSum(price, commission, operatorAllRate.subtract(userCommission.getExtendOperatorPlatformRate()));
        } else {
            //是推客,根据传递的佣金+商品单价计算佣金
            platformSubsidies = calAgentEarnSum(price, commission, userCommission.getExtendAgentPlatformRate());
            incomeEarnSum = calAgentEarnSum(price, commission, userCommission.getAgentRate().subtract(userCommission.getExtendAgentPlatformRate()));
        }
        // BigDecimal.toString keeps the 2-decimal scale, giving text such as 收益￥7.20 + 官方补贴￥1.80.
        earnSumTips.append("收益￥")
            .append(incomeEarnSum)
            .append(" + 官方补贴￥")
            .append(platformSubsidies);
        return earnSumTips.toString();
    }


    /**
     * 根据运营商的佣金计算方式,价格,佣金比例 计算佣金
     */
    private BigDecimal calOperatorEarnSum(BigDecimal price, BigDecimal commission, BigDecimal userRate) {
        UserCommissionInfoBase userCommission = userCommissionBizService.getUserCommissionBySourceType(0);
//        先获取总的去除联盟抽成的比例
        BigDecimal allRate = BigDecimal.ONE.subtract(userCommission.getUnionDeductionRate());
        // operatorTaxRate must be non-zero, or divide throws ArithmeticException; the quotient is
        // cut to 2 decimals.
        return  price.multiply(commission)
           .multiply(allRate).multiply(userRate
            ).divide(userCommission.getOperatorTaxRate(), 2, BigDecimal.ROUND_DOWN).setScale(2, BigDecimal.ROUND_DOWN);
    }

    /**
     * 根据推客的佣金计算方式,价格,佣金比例 计算佣金
     */
    private BigDecimal calAgentEarnSum(BigDecimal price, BigDecimal commission, BigDecimal userRate) {
        UserCommissionInfoBase userCommission = userCommissionBizService.getUserCommissionBySourceType(0);
//        先获取总的去除联盟抽成的比例
        BigDecimal allRate = BigDecimal.ONE.subtract(userCommission.getUnionDeductionRate());
        // Unlike the operator helper, no tax division is applied.
        return  price.multiply(commission)
           .multiply(allRate).multiply(userRate
            ).setScale(2, BigDecimal.ROUND_DOWN);
    }

    /**
     * 计算总佣金
     */
    public BigDecimal getCommissionTotal(BigDecimal commission,BigDecimal price) {
//        获取用户和业务员的佣金比例
        if (commission == null) {
            return BigDecimal.ZERO;
        }
        if (commission.compareTo(BigDecimal.ONE) > 0) {
            commission = commission.multiply(BigDecimal.valueOf(0.01));
        }
        UserCommissionInfoBase userCommission = userCommissionBizService.getUserCommissionBySourceType(0);

        BigDecimal allRate = BigDecimal.ONE.subtract(userCommission.getUnionDeductionRate());
        // Only the union deduction is applied, with no user rate: price 100 and commission 20 with
        // unionDeductionRate 0.1 give 18.00.
        return  price.multiply(commission)
           .multiply(allRate
            ).setScale(2, BigDecimal.ROUND_DOWN);
    }

    /**
     * 是否特殊运营商，目前固定返回false
     */
    public boolean isSpecialCompany(Integer userType,UserInfoBase userInfo) {
        return false;
    }

    /**
     * 获取预估佣金比率
     */

    public BigDecimal getEarnRate(BigDecimal commission, Integer userType) {
//        获取用户佣金比例
        if (commission == null) {
            return BigDecimal.ZERO;
        }
        if (commission.compareTo(BigDecimal.ONE) > 0) {
            commission = commission.multiply(BigDecimal.valueOf(0.01));
        }
        BigDecimal earnRate;
        UserCommissionInfoBase userCommission = userCommissionBizService.getUserCommissionBySourceType(0);
        // 运营商总比例
        BigDecimal operatorAllRate = userCommission.getOperatorRate().add(userCommission.getOperatorShareRate())
                .add(userCommission.getPromotersRate());
        // Same formulas as getEarnSum without the price, kept to 5 decimals: commission 20 gives
        // 0.2 × 0.9 × 0.5 = 0.09000 for an agent, and 0.108 / 1.06 = 0.10188 for an operator on
        // the earlier rates.
        if (userType == 1) {
            //是运营商,根据传递的佣金比例计算收益率
            earnRate = calOperatorEarnRate(commission, operatorAllRate);
        } else {
            //是推客,根据传递的佣金比例计算收益率
            earnRate = calAgentEarnRate(commission, userCommission.getAgentRate());
        }
        return earnRate;
    }

    /**
     * 根据运营商的佣金计算方式,佣金比例 计算收益率
     */
    private BigDecimal calOperatorEarnRate(BigDecimal commission, BigDecimal userRate) {
        UserCommissionInfoBase userCommission = userCommissionBizService.getUserCommissionBySourceType(0);
//        先获取总的去除联盟抽成的比例
        BigDecimal allRate = BigDecimal.ONE.subtract(userCommission.getUnionDeductionRate());
        return  commission
           .multiply(allRate).multiply(userRate
           ).divide(userCommission.getOperatorTaxRate(), 5, BigDecimal.ROUND_DOWN).setScale(5, BigDecimal.ROUND_DOWN);
    }

    /**
     * 根据推客的佣金计算方式,佣金比例 计算收益率
     */
    private BigDecimal calAgentEarnRate(BigDecimal commission,BigDecimal userRate) {
        UserCommissionInfoBase userCommission = userCommissionBizService.getUserCommissionBySourceType(0);
//        先获取总的去除联盟抽成的比例
        BigDecimal allRate = BigDecimal.ONE.subtract(userCommission.getUnionDeductionRate());
        return  commission
           .multiply(allRate).multiply(userRate
            ).setScale(5, BigDecimal.ROUND_DOWN);
    }

    /**
     * Returns agentRate × (1 − unionDeductionRate) as text with no rounding, so its scale is the
     * sum of both factors' scales; agentRate 0.5 and unionDeductionRate 0.1 give "0.45".
     */
    public String getQmDlRate() {
        UserCommissionInfoBase userCommission = userCommissionBizService.getUserCommissionBySourceType(0);
//        先获取总的去除联盟抽成的比例
        BigDecimal allRate = BigDecimal.ONE.subtract(userCommission.getUnionDeductionRate());
        return  userCommission.getAgentRate().multiply(allRate).toString();
    }

    /**
     * Takes a commission amount rather than a rate, with no percentage conversion, and applies the
     * same deduction and user rate as getEarnSum: 20 with unionDeductionRate 0.1 and agentRate 0.5
     * gives 9.00, and as operator with rate sum 0.6 and tax rate 1.06, 10.8 / 1.06 truncates to
     * 10.18.
     */
    public BigDecimal getEarnSumByCommissionTotal(BigDecimal commissionTotal, Integer userType) {
//        获取用户和业务员的佣金比例
        if (commissionTotal == null) {
            return BigDecimal.valueOf(0);
        }
        BigDecimal earnCommission;
        UserCommissionInfoBase userCommission = userCommissionBizService.getUserCommissionBySourceType(0);
        // 运营商总比例
        BigDecimal operatorAllRate = userCommission.getOperatorRate().add(userCommission.getOperatorShareRate())
                .add(userCommission.getPromotersRate());
//        先获取总的去除联盟抽成的比例
        BigDecimal allRate = BigDecimal.ONE.subtract(userCommission.getUnionDeductionRate());
        if (userType == 1) {
            //是运营商,根据总佣金计算收益
            earnCommission = commissionTotal.multiply(allRate).multiply(operatorAllRate).divide(userCommission.getOperatorTaxRate(), 2, BigDecimal.ROUND_DOWN).setScale(2, BigDecimal.ROUND_DOWN);
        } else {
            //是推客,根据总佣金计算收益
            earnCommission = commissionTotal.multiply(allRate).multiply(userCommission.getAgentRate()).setScale(2, BigDecimal.ROUND_DOWN);
        }
        return earnCommission;
    }
}
