/*
 * A mutable bean of eight BigDecimal rates for one goods source type: operator, operator share,
 * promoter, agent, union deduction, operator tax and two extend platform rates. No setter checks
 * range or scale, and none defaults to zero. An unset rate is null, and arithmetic on it throws
 * NullPointerException.
 */
package com.zalvilor.pojo;

import java.math.BigDecimal;

/**
 * The commission rates of one goods source type.
 */
public class UserCommissionInfoBase {
    /**
     * BigDecimal keeps decimal rates exact. Compare rates with compareTo, because equals also
     * compares scale and treats 0.10 and 0.1 as unequal.
     */
    private BigDecimal operatorRate;
    private BigDecimal operatorShareRate;
    private BigDecimal promotersRate;
    private BigDecimal agentRate;
    private BigDecimal unionDeductionRate;
    private BigDecimal operatorTaxRate;
    /**
     * The two extend platform rates are stored on their own; nothing in this bean derives them
     * from operatorRate or agentRate.
     */
    private BigDecimal extendOperatorPlatformRate;
    private BigDecimal extendAgentPlatformRate;

    public BigDecimal getOperatorRate() {
        return operatorRate;
    }

    public void setOperatorRate(BigDecimal operatorRate) {
        this.operatorRate = operatorRate;
    }

    public BigDecimal getOperatorShareRate() {
        return operatorShareRate;
    }

    public void setOperatorShareRate(BigDecimal operatorShareRate) {
        this.operatorShareRate = operatorShareRate;
    }

    public BigDecimal getPromotersRate() {
        return promotersRate;
    }

    public void setPromotersRate(BigDecimal promotersRate) {
        this.promotersRate = promotersRate;
    }

    public BigDecimal getAgentRate() {
        return agentRate;
    }

    public void setAgentRate(BigDecimal agentRate) {
        this.agentRate = agentRate;
    }

    public BigDecimal getUnionDeductionRate() {
        return unionDeductionRate;
    }

    public void setUnionDeductionRate(BigDecimal unionDeductionRate) {
        this.unionDeductionRate = unionDeductionRate;
    }

    public BigDecimal getOperatorTaxRate() {
        return operatorTaxRate;
    }

    public void setOperatorTaxRate(BigDecimal operatorTaxRate) {
        this.operatorTaxRate = operatorTaxRate;
    }

    public BigDecimal getExtendOperatorPlatformRate() {
        return extendOperatorPlatformRate;
    }

    public void setExtendOperatorPlatformRate(BigDecimal extendOperatorPlatformRate) {
        this.extendOperatorPlatformRate = extendOperatorPlatformRate;
    }

    public BigDecimal getExtendAgentPlatformRate() {
        return extendAgentPlatformRate;
    }

    public void setExtendAgentPlatformRate(BigDecimal extendAgentPlatformRate) {
        this.extendAgentPlatformRate = extendAgentPlatformRate;
    }
}
