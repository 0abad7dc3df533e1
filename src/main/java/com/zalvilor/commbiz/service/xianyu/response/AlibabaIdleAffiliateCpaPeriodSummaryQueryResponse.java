/*
 * Holds the decoded reply of a paged CPA period summary query made through the Taobao open
 * platform SDK. The outer TaobaoResponse wraps one IdleAffiliatePageResult. That result pairs
 * success, error and nextPage fields with a list of CpaPeriodBillDTO rows, one per bill cycle. The
 * SDK fills every field from the annotated keys, and absent keys leave nulls.
 */
package com.zalvilor.commbiz.service.xianyu.response;

import com.taobao.api.TaobaoObject;
import com.taobao.api.TaobaoResponse;
import com.taobao.api.internal.mapping.ApiField;
import com.taobao.api.internal.mapping.ApiListField;

import java.util.List;

public class AlibabaIdleAffiliateCpaPeriodSummaryQueryResponse extends TaobaoResponse {
    private static final long serialVersionUID = 8482592767938787648L;
    /**
     * Bound to the top-level result key; null until mapping or setResult sets it.
     */
    @ApiField("result")
    private IdleAffiliatePageResult result;

    public void setResult(IdleAffiliatePageResult result) {
        this.result = result;
    }
    public IdleAffiliatePageResult getResult( ) {
        return this.result;
    }

    /**
     * One settlement period row. billCycle, the percentage and every amount are kept as the
     * Strings received. settleCycleAmount and realSettleCycleAmount are neither compared nor
     * derived from each other here.
     */
    public static class CpaPeriodBillDTO extends TaobaoObject {
        private static final long serialVersionUID = 5248287346153123687L;
        @ApiField("accounted_percent_text")
        private String accountedPercentText;
        @ApiField("bill_cycle")
        private String billCycle;
        @ApiField("individual_tax_amount_text")
        private String individualTaxAmountText;
        @ApiField("real_settle_cycle_amount")
        private String realSettleCycleAmount;
        @ApiField("settle_cycle_amount")
        private String settleCycleAmount;

        public String getAccountedPercentText() {
            return accountedPercentText;
        }
        public void setAccountedPercentText(String accountedPercentText) {
            this.accountedPercentText = accountedPercentText;
        }

        public String getBillCycle() {
            return billCycle;
        }
        public void setBillCycle(String billCycle) {
            this.billCycle = billCycle;
        }

        public String getIndividualTaxAmountText() {
            return individualTaxAmountText;
        }
        public void setIndividualTaxAmountText(String individualTaxAmountText) {
            this.individualTaxAmountText = individualTaxAmountText;
        }

        public String getRealSettleCycleAmount() {
            return realSettleCycleAmount;
        }
        public void setRealSettleCycleAmount(String realSettleCycleAmount) {
            this.realSettleCycleAmount = realSettleCycleAmount;
        }

        public String getSettleCycleAmount() {
            return settleCycleAmount;
        }
        public void setSettleCycleAmount(String settleCycleAmount) {
            this.settleCycleAmount = settleCycleAmount;
        }

    }

    /**
     * Matches the income detail reply's page wrapper field for field, differing only in element
     * type and element key.
     */
    public static class IdleAffiliatePageResult extends TaobaoObject {
        private static final long serialVersionUID = 8295532261867189931L;
        @ApiField("display_error_msg")
        private String displayErrorMsg;
        @ApiField("err_code")
        private String errCode;
        @ApiField("err_msg")
        private String errMsg;
        /**
         * Null when next_page is absent, which differs from false. Unboxing it without a check
         * throws a NullPointerException.
         */
        @ApiField("next_page")
        private Boolean nextPage;
        /**
         * Elements are read under the cpa_period_bill_d_t_o key inside the result list wrapper.
         * Both keys must match the reply for rows to be mapped.
         */
        @ApiListField("result")
        @ApiField("cpa_period_bill_d_t_o")
        private List<CpaPeriodBillDTO> result;
        @ApiField("success")
        private Boolean success;

        public String getDisplayErrorMsg() {
            return displayErrorMsg;
        }
        public void setDisplayErrorMsg(String displayErrorMsg) {
            this.displayErrorMsg = displayErrorMsg;
        }

        public String getErrCode() {
            return errCode;
        }
        public void setErrCode(String errCode) {
            this.errCode = errCode;
        }

        public String getErrMsg() {
            return errMsg;
        }
        public void setErrMsg(String errMsg) {
            this.errMsg = errMsg;
        }

        public Boolean getNextPage() {
            return nextPage;
        }
        public void setNextPage(Boolean nextPage) {
            this.nextPage = nextPage;
        }

        /**
         * Returns the stored list reference, not a copy. It is null when no rows were mapped.
         */
        public List<CpaPeriodBillDTO> getResult() {
            return result;
        }
        public void setResult(List<CpaPeriodBillDTO> result) {
            this.result = result;
        }

        /**
         * Null when the success key is absent, so check for null before unboxing.
         */
        public Boolean getSuccess() {
            return success;
        }
        public void setSuccess(Boolean success) {
            this.success = success;
        }

    }

}
