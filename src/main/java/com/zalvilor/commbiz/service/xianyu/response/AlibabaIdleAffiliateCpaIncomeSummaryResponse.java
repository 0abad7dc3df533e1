/*
 * Holds the decoded reply of a CPA income summary call made through the Taobao open platform SDK.
 * Unlike the list replies in this package, its IdleAffiliateCommonResult carries a single
 * CpaIncomeSummaryDTO instead of a list. The usual success and error fields sit alongside it, and
 * the SDK fills them all from the annotated reply keys.
 */
package com.zalvilor.commbiz.service.xianyu.response;

import com.taobao.api.TaobaoObject;
import com.taobao.api.TaobaoResponse;
import com.taobao.api.internal.mapping.ApiField;

public class AlibabaIdleAffiliateCpaIncomeSummaryResponse extends TaobaoResponse {
    private static final long serialVersionUID = 6253512926138291488L;
    /**
     * Bound to the top-level result key; null until mapping or setResult sets it.
     */
    @ApiField("result")
    private IdleAffiliateCommonResult result;

    public void setResult(IdleAffiliateCommonResult result) {
        this.result = result;
    }
    public IdleAffiliateCommonResult getResult( ) {
        return this.result;
    }

    /**
     * Three totals delivered as display text. They are Strings, so arithmetic needs parsing first,
     * and nothing here guarantees a numeric format.
     */
    public static class CpaIncomeSummaryDTO extends TaobaoObject {
        private static final long serialVersionUID = 1798864793893454572L;
        @ApiField("accumulated_amount_text")
        private String accumulatedAmountText;
        @ApiField("balance_text")
        private String balanceText;
        @ApiField("unaccounted_amount_text")
        private String unaccountedAmountText;

        public String getAccumulatedAmountText() {
            return accumulatedAmountText;
        }
        public void setAccumulatedAmountText(String accumulatedAmountText) {
            this.accumulatedAmountText = accumulatedAmountText;
        }

        public String getBalanceText() {
            return balanceText;
        }
        public void setBalanceText(String balanceText) {
            this.balanceText = balanceText;
        }

        public String getUnaccountedAmountText() {
            return unaccountedAmountText;
        }
        public void setUnaccountedAmountText(String unaccountedAmountText) {
            this.unaccountedAmountText = unaccountedAmountText;
        }

    }

    /**
     * Shares its simple name with the campaign reply's nested class but holds a single-object
     * result, so the two types are not interchangeable.
     */
    public static class IdleAffiliateCommonResult extends TaobaoObject {
        private static final long serialVersionUID = 4572188162677151418L;
        @ApiField("display_error_msg")
        private String displayErrorMsg;
        @ApiField("err_code")
        private String errCode;
        @ApiField("err_msg")
        private String errMsg;
        /**
         * Uses a plain ApiField rather than ApiListField because the result key maps to one object
         * here.
         */
        @ApiField("result")
        private CpaIncomeSummaryDTO result;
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

        public CpaIncomeSummaryDTO getResult() {
            return result;
        }
        public void setResult(CpaIncomeSummaryDTO result) {
            this.result = result;
        }

        public Boolean getSuccess() {
            return success;
        }
        public void setSuccess(Boolean success) {
            this.success = success;
        }

    }

}
