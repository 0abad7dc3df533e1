/*
 * Holds the decoded reply of a paged CPA income detail query made through the Taobao open platform
 * SDK. The outer TaobaoResponse carries one IdleAffiliatePageResult. Its status fields and
 * nextPage flag frame a list of CpaBillDTO records, one per bill. Every value is set by the SDK
 * from the reply keys named in the annotations, with no logic added, and absent keys leave fields
 * null.
 */
package com.zalvilor.commbiz.service.xianyu.response;

import com.taobao.api.TaobaoObject;
import com.taobao.api.TaobaoResponse;
import com.taobao.api.internal.mapping.ApiField;
import com.taobao.api.internal.mapping.ApiListField;

import java.util.Date;
import java.util.List;

public class AlibabaIdleAffiliateCpaIncomeDetailsQueryResponse extends TaobaoResponse {
    private static final long serialVersionUID = 1766924251175653451L;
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
     * One bill record. The amount stays a String. createTime and updateTime are java.util.Date, so
     * the SDK's date handling decides how the reply's time values are read. state is a Long and
     * stateText a separate String, and nothing here ties the two together.
     */
    public static class CpaBillDTO extends TaobaoObject {
        private static final long serialVersionUID = 3577713746134537144L;
        @ApiField("amount")
        private String amount;
        @ApiField("amount_calculation_formula")
        private String amountCalculationFormula;
        @ApiField("bill_id")
        private String billId;
        @ApiField("campaign_id")
        private String campaignId;
        @ApiField("comment")
        private String comment;
        @ApiField("create_time")
        private Date createTime;
        /**
         * Held as a plain String; nothing in this class parses it.
         */
        @ApiField("extend_info")
        private String extendInfo;
        @ApiField("invitee_id")
        private String inviteeId;
        @ApiField("state")
        private Long state;
        @ApiField("state_text")
        private String stateText;
        @ApiField("sub_publisher_id")
        private String subPublisherId;
        @ApiField("update_time")
        private Date updateTime;

        public String getAmount() {
            return amount;
        }
        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getAmountCalculationFormula() {
            return amountCalculationFormula;
        }
        public void setAmountCalculationFormula(String amountCalculationFormula) {
            this.amountCalculationFormula = amountCalculationFormula;
        }

        public String getBillId() {
            return billId;
        }
        public void setBillId(String billId) {
            this.billId = billId;
        }

        public String getCampaignId() {
            return campaignId;
        }
        public void setCampaignId(String campaignId) {
            this.campaignId = campaignId;
        }

        public String getComment() {
            return comment;
        }
        public void setComment(String comment) {
            this.comment = comment;
        }

        public Date getCreateTime() {
            return createTime;
        }
        public void setCreateTime(Date createTime) {
            this.createTime = createTime;
        }

        public String getExtendInfo() {
            return extendInfo;
        }
        public void setExtendInfo(String extendInfo) {
            this.extendInfo = extendInfo;
        }

        /**
         * Writes the same extendInfo field as setExtendInfo, so whichever of the two runs last
         * determines the stored value.
         */
        public void setExtendInfoString(String extendInfo) {
            this.extendInfo = extendInfo;
        }

        public String getInviteeId() {
            return inviteeId;
        }
        public void setInviteeId(String inviteeId) {
            this.inviteeId = inviteeId;
        }

        public Long getState() {
            return state;
        }
        public void setState(Long state) {
            this.state = state;
        }

        public String getStateText() {
            return stateText;
        }
        public void setStateText(String stateText) {
            this.stateText = stateText;
        }

        public String getSubPublisherId() {
            return subPublisherId;
        }
        public void setSubPublisherId(String subPublisherId) {
            this.subPublisherId = subPublisherId;
        }

        public Date getUpdateTime() {
            return updateTime;
        }
        public void setUpdateTime(Date updateTime) {
            this.updateTime = updateTime;
        }

    }

    /**
     * Page wrapper for bill records. The period summary reply nests a class with the same simple
     * name but a different element type, so references must be qualified by the enclosing response
     * class.
     */
    public static class IdleAffiliatePageResult extends TaobaoObject {
        private static final long serialVersionUID = 6416538986678599261L;
        @ApiField("display_error_msg")
        private String displayErrorMsg;
        @ApiField("err_code")
        private String errCode;
        @ApiField("err_msg")
        private String errMsg;
        /**
         * Boxed Boolean: a reply without next_page leaves it null, which is distinct from false.
         * Unboxing null throws a NullPointerException, so paging loops need a null check.
         */
        @ApiField("next_page")
        private Boolean nextPage;
        /**
         * Each element is read under the cpa_bill_d_t_o key inside the result list wrapper. Both
         * keys must match the reply for records to be mapped.
         */
        @ApiListField("result")
        @ApiField("cpa_bill_d_t_o")
        private List<CpaBillDTO> result;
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
         * Returns the stored list directly, not a copy. It is null rather than empty when no
         * records were mapped.
         */
        public List<CpaBillDTO> getResult() {
            return result;
        }
        public void setResult(List<CpaBillDTO> result) {
            this.result = result;
        }

        /**
         * Null when the reply has no success key, so check before unboxing.
         */
        public Boolean getSuccess() {
            return success;
        }
        public void setSuccess(Boolean success) {
            this.success = success;
        }

    }

}
