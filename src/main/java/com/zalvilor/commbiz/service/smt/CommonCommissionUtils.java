/*
 * Computes a user's commission amount for a good from its price, the platform commission share (a
 * percent), the user's role and the source platform. Each public method first picks an operator
 * rate and a super-member rate for the source type. It starts from built-in constants chosen by
 * comparing the clock with fixed switch instants, then replaces them with the rate set from
 * UserCommissionBizService when every field of it is present. Price × share ÷ 100 is multiplied by
 * the rate for role 1 or 2 and cut to two decimals. The methods only read the bean's fields, so
 * calls share no changing state.
 */
package com.zalvilor.commbiz.service.smt;

import com.zalvilor.commbiz.service.commision.UserCommissionBizService;
import com.zalvilor.commbiz.service.kaola.CommissionKaoLaService;
import com.zalvilor.commbiz.service.tmallx.CommissionTmallXService;
import com.zalvilor.config.SmtGoodsConfig;
import com.zalvilor.constants.JdConfigConstant;
import com.zalvilor.pojo.UserCommissionInfoBase;
import com.zalvilor.utils.DateUtils;
import com.zalvilor.utils.smt.enums.GoodsSourceType;

import java.math.BigDecimal;
import java.math.MathContext;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;

/**
 * Spring bean; both calculation methods only read its fields and injected services, and rebuild
 * every rate from scratch on each call.
 */
@Service
public class CommonCommissionUtils {
    @Autowired
    private StringRedisTemplate stringRedisTemplate;

   public static final String USER_COMMISSION = "UserCommission:";
   /**
    * Parsed once when the class loads; only the PDD branch of calcCommission compares against it,
    * using >=.
    */
   private static Long rateChangeTime = DateUtils.toDate("2020-10-01 00:00:00").getTime();
    /**
     * Switch instants for the JD, SN and VIP built-in rates, parsed per bean instance. Comparisons
     * use strict >, so a call at exactly the instant still gets the earlier rates, unlike the PDD
     * checks.
     */
    Long JD_SN_VOP_RATECHANGETIME = DateUtils.toDate("2020-12-01 00:00:00").getTime();
    Long JD_SN_VOP_RATECHANGETIME_2021_01_01 = DateUtils.toDate("2021-01-01 00:00:00").getTime();
    Long JD_SN_VOP_RATECHANGETIME_2021_05_20 = DateUtils.toDate("2021-05-20 00:00:00").getTime();
    @Autowired
    private SmtGoodsConfig smtGoodsConfig;
    @Autowired
    private CommissionKaoLaService commissionKaoLaService;
    @Autowired
    private CommissionTmallXService commissionTmallXService;
    /**
     * Queried on every call for the configured rate set of the source type, so each calculation
     * costs one lookup for JD, SN, PDD, VIP and DOUYIN goods.
     */
    @Autowired
    private UserCommissionBizService userCommissionBizService;

    // Built-in rates depend on the current time; a complete configured rate set for the source type overrides them.
    public   BigDecimal calcCommission(Double price, Double commissionShare, Integer role,Integer sourceType) {
        // Parsed on every call for every source type, although only the PDD branch uses the value.
        long pddCommissionChangeTime = DateUtils.toDate(smtGoodsConfig.getPddCommissonTime()).getTime();
        // Fallback rates. They stay in force for DOUYIN when its configured set is incomplete, and
        // for any source type not matched below.
        Double commissionOperatorUserRole =  JdConfigConstant.COMMISSION_OPERATOR_USER_ROLE;
        Double commissionSuperMemberUserRole =  JdConfigConstant.COMMISSION_SUPER_MEMBER_USER_ROLE;
        // JD, SN and VIP each run three time checks in increasing order without else. Each later
        // check overwrites the earlier one, so the last instant already passed sets the rates.
        if (GoodsSourceType.JD_GOODS.getCode() == sourceType) {
            if (System.currentTimeMillis() > JD_SN_VOP_RATECHANGETIME) {
                commissionOperatorUserRole = 0.6950934579439252D;
                commissionSuperMemberUserRole = 0.53125D;
            }
            if (System.currentTimeMillis() > JD_SN_VOP_RATECHANGETIME_2021_01_01){
                commissionOperatorUserRole = 0.6792056074766355D;
                commissionSuperMemberUserRole = 0.53125D;
            }
            if (System.currentTimeMillis() > JD_SN_VOP_RATECHANGETIME_2021_05_20){
                commissionOperatorUserRole = 0.6832009345794391D;
                commissionSuperMemberUserRole = 0.534375D;
            }
            // All six fields must be non-null for the configured set to apply. If, say, only the
            // promoters rate is missing, the time-based constants above are kept in full rather
            // than mixed with configured values.
            UserCommissionInfoBase base = userCommissionBizService.getUserCommissionBySourceType(GoodsSourceType.JD_GOODS.getCode());
            if (base != null && base.getUnionDeductionRate() != null && base.getAgentRate() != null
                    &&base.getOperatorRate() != null && base.getOperatorShareRate() != null  && base.getPromotersRate() != null
                    && base.getOperatorTaxRate() != null ){
                // Operator rate = (1 - union deduction) × (operator + operator share + promoters)
                // ÷ operator tax. For example, 0.1, 0.5 + 0.1 + 0.1 and tax 1.05 give 0.9 × 0.7 ÷
                // 1.05 = 0.6. The divide keeps the 16 digits of the double it becomes, so tax 1.07
                // gives 0.588785...; a zero tax rate throws ArithmeticException.
                commissionOperatorUserRole = new BigDecimal(1).subtract(base.getUnionDeductionRate())
                                            .multiply(base.getOperatorRate().add(base.getOperatorShareRate()).add(base.getPromotersRate()))
                                             .divide(base.getOperatorTaxRate(), MathContext.DECIMAL64).doubleValue();
                // Super-member rate = (1 − union deduction) × agent rate, with no tax divide and
                // exact BigDecimal arithmetic before the double conversion. For example, 0.1 and
                // 0.6 give 0.9 × 0.6 = 0.54.
                commissionSuperMemberUserRole = new BigDecimal(1).subtract(base.getUnionDeductionRate()).multiply(base.getAgentRate()).doubleValue();
            }
        }else if (GoodsSourceType.SN_GOODS.getCode() == sourceType) {
            // Same three-step time scheme as JD, with SN's own constants; SN keeps the JD
            // super-member value's pattern of changing only at the first and last steps.
            if (System.currentTimeMillis() > JD_SN_VOP_RATECHANGETIME) {
                commissionOperatorUserRole = 0.772326064382139D;
                commissionSuperMemberUserRole = 0.5902777777777778D;
            }
            if (System.currentTimeMillis() > JD_SN_VOP_RATECHANGETIME_2021_01_01){
                commissionOperatorUserRole = 0.7546728971962616D;
                commissionSuperMemberUserRole = 0.5902777777777778D;
            }
            if (System.currentTimeMillis() > JD_SN_VOP_RATECHANGETIME_2021_05_20){
                commissionOperatorUserRole = 0.7591121495327101D;
                commissionSuperMemberUserRole = 0.59375D;
            }
            UserCommissionInfoBase base = userCommissionBizService.getUserCommissionBySourceType(GoodsSourceType.SN_GOODS.getCode());
            if (base != null && base.getUnionDeductionRate() != null && base.getAgentRate() != null
                    &&base.getOperatorRate() != null && base.getOperatorShareRate() != null  && base.getPromotersRate() != null
                    && base.getOperatorTaxRate() != null ){
                commissionOperatorUserRole = new BigDecimal(1).subtract(base.getUnionDeductionRate())
                                            .multiply(base.getOperatorRate().add(base.getOperatorShareRate()).add(base.getPromotersRate()))
                                            .divide(base.getOperatorTaxRate(), MathContext.DECIMAL64).doubleValue();
                commissionSuperMemberUserRole = new BigDecimal(1).subtract(base.getUnionDeductionRate()).multiply(base.getAgentRate()).doubleValue();
            }
        } else if (GoodsSourceType.PDD_GOODS.getCode() == sourceType) {
            // Between rateChangeTime and the configured PDD switch, these rates remain. If the
            // configured switch is earlier than rateChangeTime, the NEW constants win from the
            // configured switch onward, because the next check overrides this one.
            if (System.currentTimeMillis() >= rateChangeTime){
                commissionOperatorUserRole =   JdConfigConstant.COMMISSION_OPERATOR_USER_ROLE_PDD_NEW_NEW;
                commissionSuperMemberUserRole =    JdConfigConstant.COMMISSION_SUPER_MEMBER_USER_ROLE_PDD_NEW_NEW;
            }
            // From the configured PDD switch time the new PDD constants apply; before the first
            // PDD rate change the original ones do.
            if (System.currentTimeMillis() >= pddCommissionChangeTime) {
                commissionOperatorUserRole = JdConfigConstant.COMMISSION_OPERATOR_USER_ROLE_PDD_NEW;
                commissionSuperMemberUserRole = JdConfigConstant.COMMISSION_SUPER_MEMBER_USER_ROLE_PDD_NEW;
            } else if (System.currentTimeMillis() < rateChangeTime) {
                commissionOperatorUserRole = JdConfigConstant.COMMISSION_OPERATOR_USER_ROLE_PDD;
                commissionSuperMemberUserRole = JdConfigConstant.COMMISSION_SUPER_MEMBER_USER_ROLE_PDD;
            }
            UserCommissionInfoBase base = userCommissionBizService.getUserCommissionBySourceType(GoodsSourceType.PDD_GOODS.getCode());
            if (base != null && base.getUnionDeductionRate() != null && base.getAgentRate() != null
                    &&base.getOperatorRate() != null && base.getOperatorShareRate() != null  && base.getPromotersRate() != null
                    && base.getOperatorTaxRate() != null ){
                commissionOperatorUserRole = new BigDecimal(1).subtract(base.getUnionDeductionRate())
                                            .multiply(base.getOperatorRate().add(base.getOperatorShareRate()).add(base.getPromotersRate()))
                                            .divide(base.getOperatorTaxRate(), MathContext.DECIMAL64).doubleValue();
                commissionSuperMemberUserRole = new BigDecimal(1).subtract(base.getUnionDeductionRate()).multiply(base.getAgentRate()).doubleValue();
            }
        } else if (GoodsSourceType.VIP_GOODS.getCode() == sourceType) {
            // VIP starts from the original PDD constants, so they are its rates before the first
            // switch instant.
            commissionOperatorUserRole =   JdConfigConstant.COMMISSION_OPERATOR_USER_ROLE_PDD;
            commissionSuperMemberUserRole = JdConfigConstant.COMMISSION_SUPER_MEMBER_USER_ROLE_PDD;
            if (System.currentTimeMillis() > JD_SN_VOP_RATECHANGETIME) {
                commissionOperatorUserRole = 0.7359813084112149D;
                commissionSuperMemberUserRole = 0.5625D;
            }
            if (System.currentTimeMillis() > JD_SN_VOP_RATECHANGETIME_2021_01_01){
                commissionOperatorUserRole = 0.7191588785046729D;
                commissionSuperMemberUserRole = 0.5625D;
            }
            if (System.currentTimeMillis() > JD_SN_VOP_RATECHANGETIME_2021_05_20){
                commissionOperatorUserRole = 0.7211565420560747D;
                commissionSuperMemberUserRole = 0.5640625D;
            }
            UserCommissionInfoBase base = userCommissionBizService.getUserCommissionBySourceType(GoodsSourceType.VIP_GOODS.getCode());
            if (base != null && base.getUnionDeductionRate() != null && base.getAgentRate() != null
                    &&base.getOperatorRate() != null && base.getOperatorShareRate() != null  && base.getPromotersRate() != null
                    && base.getOperatorTaxRate() != null ) {

                commissionOperatorUserRole = new BigDecimal(1).subtract(base.getUnionDeductionRate())
                        .multiply(base.getOperatorRate().add(base.getOperatorShareRate()).add(base.getPromotersRate()))
                        .divide(base.getOperatorTaxRate(), MathContext.DECIMAL64).doubleValue();
                commissionSuperMemberUserRole = new BigDecimal(1).subtract(base.getUnionDeductionRate()).multiply(base.getAgentRate()).doubleValue();
            }
        }else if(GoodsSourceType.KL_GOODS.getCode() == sourceType){
            // KL goods bypass the rate logic. The share is passed still as a percent, not divided
            // by 100, and the service's result is truncated to two decimals (3.456 → 3.45). A null
            // price or share throws NullPointerException when unboxed for BigDecimal.valueOf.
            Double earnSum = commissionKaoLaService.getEarnSum(BigDecimal.valueOf(commissionShare), BigDecimal.valueOf(price), role);
            return BigDecimal.valueOf(earnSum).setScale(2,BigDecimal.ROUND_DOWN);
        }else if(GoodsSourceType.TMALL_X_GOODS.getCode() == sourceType){
            Double earnSum = commissionTmallXService.getEarnSum(BigDecimal.valueOf(commissionShare), BigDecimal.valueOf(price), role);
            return BigDecimal.valueOf(earnSum).setScale(2,BigDecimal.ROUND_DOWN);
        } else if (GoodsSourceType.DOUYIN.getCode() == sourceType) {
            // DOUYIN has no time-based constants. Without a complete configured set it falls back
            // to the JdConfigConstant defaults read at the top.
            UserCommissionInfoBase base = userCommissionBizService.getUserCommissionBySourceType(GoodsSourceType.DOUYIN.getCode());
            if (base != null && base.getUnionDeductionRate() != null && base.getAgentRate() != null
                    &&base.getOperatorRate() != null && base.getOperatorShareRate() != null  && base.getPromotersRate() != null
                    && base.getOperatorTaxRate() != null ) {
                commissionOperatorUserRole = new BigDecimal(1).subtract(base.getUnionDeductionRate())
                        .multiply(base.getOperatorRate().add(base.getOperatorShareRate()).add(base.getPromotersRate()))
                        .divide(base.getOperatorTaxRate(), MathContext.DECIMAL64).doubleValue();
                commissionSuperMemberUserRole = new BigDecimal(1).subtract(base.getUnionDeductionRate()).multiply(base.getAgentRate()).doubleValue();
            }
        }
        // Converts the percent share to a fraction. Unboxing here means a null price or share
        // throws NullPointerException. For example, price 100 and share 20 give 100 × 0.20 = 20.
        commissionShare = commissionShare / 100 ;
        Double commission = price * commissionShare;
        BigDecimal commissionRet = null;
        // A null role is treated as 0, which falls to the zero result below.
        role = role == null ? 0 : role;
        if (1 == role) {
            // ROUND_DOWN truncates toward zero. With commission 20 and operator rate 0.6833,
            // 13.666 becomes 13.66, never rounded up.
            commissionRet = BigDecimal.valueOf(commission * commissionOperatorUserRole).setScale(2, BigDecimal.ROUND_DOWN);
        } else if (2 == role) {
            commissionRet = BigDecimal.valueOf(commission * commissionSuperMemberUserRole).setScale(2, BigDecimal.ROUND_DOWN);
        } else {
            // Any role other than 1 or 2 earns 0.00, even when the rates were resolved above.
            commissionRet = BigDecimal.valueOf(0).setScale(2, BigDecimal.ROUND_DOWN);
        }
        return commissionRet;

    }



    // Same scheme as calcCommission, with the share-commission rates.
    public   BigDecimal calcShareCommission(Double price, Double commissionShare, Integer role,Integer sourceType) {
        long pddCommissionChangeTime = DateUtils.toDate(smtGoodsConfig.getPddCommissonTime()).getTime();
        // Fallback share rates. Source types without a branch here, including KL, TMALL_X and
        // DOUYIN, use them, since this method has no service hand-off or DOUYIN lookup.
        Double commissionOperatorUserRole =  0.204392523364486D;
        Double commissionSuperMemberUserRole = 0.03785046728971963D;
        if (GoodsSourceType.JD_GOODS.getCode() == sourceType) {
            if (System.currentTimeMillis() > JD_SN_VOP_RATECHANGETIME) {
                commissionOperatorUserRole = 0.1985981308411215D;
                commissionSuperMemberUserRole = 0.0425D;
            }
            if (System.currentTimeMillis() > JD_SN_VOP_RATECHANGETIME_2021_01_01){
                commissionOperatorUserRole = 0.1985981308411215D;
                commissionSuperMemberUserRole = 0.0425D;
            }
            if (System.currentTimeMillis() > JD_SN_VOP_RATECHANGETIME_2021_05_20){
                commissionOperatorUserRole = 0.18378504672897195D;
                commissionSuperMemberUserRole = 0.04275D;
            }
           UserCommissionInfoBase base = userCommissionBizService.getUserCommissionBySourceType(GoodsSourceType.JD_GOODS.getCode());
            // The configured formulas are identical to calcCommission's. With a complete set, both
            // methods return the same amount for JD, SN, PDD and VIP, differing only in rounding
            // mode.
            if (base != null && base.getUnionDeductionRate() != null && base.getAgentRate() != null
                            &&base.getOperatorRate() != null && base.getOperatorShareRate() != null  && base.getPromotersRate() != null
                            && base.getOperatorTaxRate() != null ){
               commissionOperatorUserRole = new BigDecimal(1).subtract(base.getUnionDeductionRate())
                                        .multiply(base.getOperatorRate().add(base.getOperatorShareRate()).add(base.getPromotersRate()))
                                                        .divide(base.getOperatorTaxRate(), MathContext.DECIMAL64).doubleValue();
                commissionSuperMemberUserRole = new BigDecimal(1).subtract(base.getUnionDeductionRate()).multiply(base.getAgentRate()).doubleValue();
            }
        }else if (GoodsSourceType.SN_GOODS.getCode() == sourceType) {
            if (System.currentTimeMillis() > JD_SN_VOP_RATECHANGETIME) {
                commissionOperatorUserRole = 0.1985981308411215D;
                commissionSuperMemberUserRole = 0.0425D;
            }
            // For SN the middle step lowers both share rates, and the last step sets different
            // values again, so the order of these checks matters.
            if (System.currentTimeMillis() > JD_SN_VOP_RATECHANGETIME_2021_01_01) {
                commissionOperatorUserRole = 0.17873831775700935D;
                commissionSuperMemberUserRole = 0.038250000000000006D;
            }
            if (System.currentTimeMillis() > JD_SN_VOP_RATECHANGETIME_2021_05_20){
                commissionOperatorUserRole = 0.20420560747663546D;
                commissionSuperMemberUserRole = 0.0475D;
            }
            UserCommissionInfoBase base = userCommissionBizService.getUserCommissionBySourceType(GoodsSourceType.SN_GOODS.getCode());
            if (base != null && base.getUnionDeductionRate() != null && base.getAgentRate() != null
                    &&base.getOperatorRate() != null && base.getOperatorShareRate() != null  && base.getPromotersRate() != null
                    && base.getOperatorTaxRate() != null ){
                commissionOperatorUserRole = new BigDecimal(1).subtract(base.getUnionDeductionRate())
                                            .multiply(base.getOperatorRate().add(base.getOperatorShareRate()).add(base.getPromotersRate()))
                                            .divide(base.getOperatorTaxRate(), MathContext.DECIMAL64).doubleValue();
                commissionSuperMemberUserRole = new BigDecimal(1).subtract(base.getUnionDeductionRate()).multiply(base.getAgentRate()).doubleValue();
            }
        } else if (GoodsSourceType.PDD_GOODS.getCode() == sourceType) {
            // PDD share rates switch only at the configured time, with >=. rateChangeTime plays no
            // part here, unlike calcCommission.
            if (System.currentTimeMillis() >= pddCommissionChangeTime) {
                commissionOperatorUserRole = 0.24224299065420557D;
                commissionSuperMemberUserRole = 0.10766355140186915D;
            } else {
                commissionOperatorUserRole = 0.26915887850467285D;
                commissionSuperMemberUserRole = 0.13457943925233642D;
            }
            UserCommissionInfoBase base = userCommissionBizService.getUserCommissionBySourceType(GoodsSourceType.PDD_GOODS.getCode());
            if (base != null && base.getUnionDeductionRate() != null && base.getAgentRate() != null
                    &&base.getOperatorRate() != null && base.getOperatorShareRate() != null  && base.getPromotersRate() != null
                    && base.getOperatorTaxRate() != null ){
                commissionOperatorUserRole = new BigDecimal(1).subtract(base.getUnionDeductionRate())
                                             .multiply(base.getOperatorRate().add(base.getOperatorShareRate()).add(base.getPromotersRate()))
                                             .divide(base.getOperatorTaxRate(), MathContext.DECIMAL64).doubleValue();
                commissionSuperMemberUserRole = new BigDecimal(1).subtract(base.getUnionDeductionRate()).multiply(base.getAgentRate()).doubleValue();
            }
        } else if (GoodsSourceType.VIP_GOODS.getCode() == sourceType) {
            // VIP overrides the fallback share rates with its own pre-switch values before the
            // time checks run.
            commissionOperatorUserRole  = 0.22962616822429907D;
            commissionSuperMemberUserRole = 0.04252336448598131D;
            if (System.currentTimeMillis() > JD_SN_VOP_RATECHANGETIME) {
                commissionOperatorUserRole = 0.2102803738317757D;
                commissionSuperMemberUserRole = 0.045000000000000005D;
            }
            if (System.currentTimeMillis() > JD_SN_VOP_RATECHANGETIME_2021_01_01){
                commissionOperatorUserRole = 0.2102803738317757D;
                commissionSuperMemberUserRole = 0.045000000000000005D;
            }
            if (System.currentTimeMillis() > JD_SN_VOP_RATECHANGETIME_2021_05_20){
                commissionOperatorUserRole = 0.1939953271028037D;
                commissionSuperMemberUserRole = 0.045125D;
            }
            // A complete configured VIP set replaces whichever time-based share rates were chosen
            // above.
            UserCommissionInfoBase base = userCommissionBizService.getUserCommissionBySourceType(GoodsSourceType.VIP_GOODS.getCode());
            if (base != null && base.getUnionDeductionRate() != null && base.getAgentRate() != null
                     &&base.getOperatorRate() != null && base.getOperatorShareRate() != null  && base.getPromotersRate() != null
                    && base.getOperatorTaxRate() != null ) {

                commissionOperatorUserRole = new BigDecimal(1).subtract(base.getUnionDeductionRate())
                                            .multiply(base.getOperatorRate().add(base.getOperatorShareRate()).add(base.getPromotersRate()))
                                            .divide(base.getOperatorTaxRate(), MathContext.DECIMAL64).doubleValue();
                commissionSuperMemberUserRole = new BigDecimal(1).subtract(base.getUnionDeductionRate()).multiply(base.getAgentRate()).doubleValue();
            }
        }
        // Same percent-to-fraction conversion and null handling as calcCommission.
        commissionShare = commissionShare / 100 ;
        Double commission = price * commissionShare;
        BigDecimal commissionRet = null;
        role = role == null ? 0 : role;
        if (1 == role) {
            // ROUND_FLOOR matches calcCommission's ROUND_DOWN for non-negative products. For a
            // negative product such as −1.234, floor gives −1.24 where down would give −1.23.
            commissionRet = BigDecimal.valueOf(commission * commissionOperatorUserRole).setScale(2, BigDecimal.ROUND_FLOOR);
        } else if (2 == role) {
            commissionRet = BigDecimal.valueOf(commission * commissionSuperMemberUserRole).setScale(2, BigDecimal.ROUND_FLOOR);
        } else {
            // Roles other than 1 or 2, including a null role, earn 0.00.
            commissionRet = BigDecimal.valueOf(0).setScale(2, BigDecimal.ROUND_FLOOR);
        }
        return commissionRet;

    }

}
