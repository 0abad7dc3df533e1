/*
 * Computes the earnings shown for a commission on TMALL_X goods. getEarnSum loads the commission
 * settings for that goods source and replaces missing rates with defaults. It then hands the
 * amounts to one of two private helpers: operators get the sum of three operator rates plus a tax
 * division, and every other user type gets the agent rate with no tax step. Both helpers multiply
 * price, commission fraction, the share left after the union deduction and the user's rate, then
 * truncate to two decimals.
 */
package com.zalvilor.commbiz.service.tmallx;

import com.zalvilor.commbiz.service.commision.UserCommissionBizService;
import com.zalvilor.pojo.UserCommissionInfoBase;
import com.zalvilor.utils.smt.enums.GoodsSourceType;

import java.math.BigDecimal;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CommissionTmallXService {

    @Autowired
    private UserCommissionBizService userCommissionBizService;

    public static final BigDecimal ALL_RATE = new BigDecimal("0.9");

    public static final BigDecimal AGENT_TAX_INCOME_RATE = new BigDecimal("0.598");//代理个税收益比例
    public static final BigDecimal OPERATOR_TAX_INCOME_RATE = new BigDecimal("0.845");//事业合伙人个税收益比例

    public static final BigDecimal TAX_DIV_RATE = new BigDecimal("1.07");//除以税1.07



    /**
     * 计算收益金额的方法
     * @param commission 佣金
     * @param price 支付金额
     * @param userType 用户类型 0：普通会员 1：运营商
     */
    public Double getEarnSum(BigDecimal commission, BigDecimal price, Integer userType) {
        // A null commission and missing settings both give 0.0 instead of an error.
        if (commission == null) {
            return 0.0;
        } else {
            UserCommissionInfoBase userCommissionInfoBase = userCommissionBizService.getUserCommissionBySourceType(GoodsSourceType.TMALL_X_GOODS.getCode());
            if (userCommissionInfoBase == null) {
                return 0.0;
            }
            // The commission is taken as a percentage, so 20 becomes the fraction 0.20.
            commission = commission.multiply(BigDecimal.valueOf(0.01D));
            // A missing rate counts as 0, so that role's earnings come out as 0.00.
            BigDecimal agentRate = userCommissionInfoBase.getAgentRate() == null ? new BigDecimal(0) : userCommissionInfoBase.getAgentRate();
            BigDecimal operatorRate = userCommissionInfoBase.getOperatorRate() == null ? new BigDecimal(0) : userCommissionInfoBase.getOperatorRate();
            BigDecimal operatorShareRate = userCommissionInfoBase.getOperatorShareRate() == null ? new BigDecimal(0) : userCommissionInfoBase.getOperatorShareRate();
            BigDecimal promotersRate = userCommissionInfoBase.getPromotersRate() == null ? new BigDecimal(0) : userCommissionInfoBase.getPromotersRate();
            // allRate is the share kept after the union deduction: a deduction of 0.1 gives 0.9,
            // and no deduction gives 1.
            BigDecimal allRate = userCommissionInfoBase.getUnionDeductionRate() == null ? new BigDecimal(1) : new BigDecimal(1).subtract(userCommissionInfoBase.getUnionDeductionRate());
            // Without a tax rate the operator amount is divided by 1, so no tax is taken off.
            BigDecimal operatorTaxDivRate =  userCommissionInfoBase.getOperatorTaxRate() == null ? new BigDecimal(1) : userCommissionInfoBase.getOperatorTaxRate();


            BigDecimal earnCommission;
            if (userType == 1) {
                // Operators earn the combined share, e.g. share 0.3 + operator 0.3 + promoter 0.1
                // = 0.7.
                BigDecimal userRate = operatorShareRate.add(operatorRate).add(promotersRate);
                earnCommission = calOperatorEarnSum(price, commission, userRate, allRate, operatorTaxDivRate);
            } else {
                BigDecimal userRate = agentRate;
                earnCommission = calAgentEarnSum(price, commission, userRate, allRate);
            }
            // The result already has scale 2 before it is turned into a double.
            return earnCommission.doubleValue();
        }
    }

    private BigDecimal calOperatorEarnSum(BigDecimal price, BigDecimal commission, BigDecimal userRate, BigDecimal allRate, BigDecimal operatorTaxDivRate) {
        // ROUND_DOWN cuts the quotient and the result to cents. Example:
        // 100 × 0.2 × 0.9 × 0.7 = 12.6, 12.6 / 1.07 = 11.7757… → 11.77.
        return price.multiply(commission).multiply(allRate).multiply(userRate).divide(operatorTaxDivRate, 2, BigDecimal.ROUND_DOWN).setScale(2, BigDecimal.ROUND_DOWN);
    }
    /**
     * Example: 100 × 0.2 × 0.9 × 0.5 = 9.00; any third decimal is dropped, not rounded, so 9.999
     * gives 9.99.
     */
    private BigDecimal calAgentEarnSum(BigDecimal price, BigDecimal commission, BigDecimal userRate, BigDecimal allRate) {
        return price.multiply(commission).multiply(allRate).multiply(userRate).setScale(2, BigDecimal.ROUND_DOWN);
    }
}
