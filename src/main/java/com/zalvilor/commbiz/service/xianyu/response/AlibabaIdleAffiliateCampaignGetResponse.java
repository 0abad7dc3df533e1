/*
 * Holds the decoded reply of a campaign lookup made through the Taobao open platform SDK.
 * TaobaoResponse supplies the envelope, and its one result field carries an
 * IdleAffiliateCommonResult. That result holds status fields and a list of OpenAffiliateCampaign
 * entries. Each entry nests two ImgInfo pictures and a list of CampaignCommissionInfo items. The
 * SDK fills this tree by matching the keys named in the @ApiField and @ApiListField annotations.
 * None of the classes add logic, so every value is exactly what was mapped, or null when its key
 * was absent.
 */
package com.zalvilor.commbiz.service.xianyu.response;

import com.taobao.api.TaobaoObject;
import com.taobao.api.TaobaoResponse;
import com.taobao.api.internal.mapping.ApiField;
import com.taobao.api.internal.mapping.ApiListField;

import java.util.List;

public class AlibabaIdleAffiliateCampaignGetResponse extends TaobaoResponse {
    private static final long serialVersionUID = 7533886881949616883L;
    /**
     * Bound to the reply's top-level result key. It stays null until mapping fills it or setResult
     * is called.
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
     * Picture descriptor used for both the title image and the commission image of a campaign.
     * Width and height are boxed Longs, so a missing dimension reads as null rather than zero.
     */
    public static class ImgInfo extends TaobaoObject {
        private static final long serialVersionUID = 7813964599711842235L;
        @ApiField("height")
        private Long height;
        @ApiField("url")
        private String url;
        @ApiField("width")
        private Long width;

        public Long getHeight() {
            return height;
        }
        public void setHeight(Long height) {
            this.height = height;
        }

        public String getUrl() {
            return url;
        }
        public void setUrl(String url) {
            this.url = url;
        }

        public Long getWidth() {
            return width;
        }
        public void setWidth(Long width) {
            this.width = width;
        }

    }

    /**
     * One commission line of a campaign. The amount is kept as the String received, so any numeric
     * use must parse it first.
     */
    public static class CampaignCommissionInfo extends TaobaoObject {
        private static final long serialVersionUID = 7894524745547891739L;
        @ApiField("commission_amount")
        private String commissionAmount;
        @ApiField("commission_desc")
        private String commissionDesc;

        public String getCommissionAmount() {
            return commissionAmount;
        }
        public void setCommissionAmount(String commissionAmount) {
            this.commissionAmount = commissionAmount;
        }

        public String getCommissionDesc() {
            return commissionDesc;
        }
        public void setCommissionDesc(String commissionDesc) {
            this.commissionDesc = commissionDesc;
        }

    }

    /**
     * One campaign entry in the result list. Times are raw Long values and serving is a Boolean,
     * each null when the reply omits it. Nothing here converts the times or checks startTime
     * against endTime.
     */
    public static class OpenAffiliateCampaign extends TaobaoObject {
        private static final long serialVersionUID = 3598699874817529692L;
        @ApiField("amount_title")
        private String amountTitle;
        @ApiField("campaign_id")
        private String campaignId;
        @ApiField("campaign_type")
        private String campaignType;
        @ApiField("commission_img_info")
        private ImgInfo commissionImgInfo;
        /**
         * ApiListField names the key of the list wrapper, and the ApiField below it names the key
         * of each element inside. Both must match the reply for the list to be filled.
         */
        @ApiListField("commission_info_list")
        @ApiField("campaign_commission_info")
        private List<CampaignCommissionInfo> commissionInfoList;
        @ApiField("end_time")
        private Long endTime;
        @ApiField("serving")
        private Boolean serving;
        @ApiField("start_time")
        private Long startTime;
        @ApiField("title")
        private String title;
        @ApiField("title_img_info")
        private ImgInfo titleImgInfo;

        public String getAmountTitle() {
            return amountTitle;
        }
        public void setAmountTitle(String amountTitle) {
            this.amountTitle = amountTitle;
        }

        public String getCampaignId() {
            return campaignId;
        }
        public void setCampaignId(String campaignId) {
            this.campaignId = campaignId;
        }

        public String getCampaignType() {
            return campaignType;
        }
        public void setCampaignType(String campaignType) {
            this.campaignType = campaignType;
        }

        public ImgInfo getCommissionImgInfo() {
            return commissionImgInfo;
        }
        public void setCommissionImgInfo(ImgInfo commissionImgInfo) {
            this.commissionImgInfo = commissionImgInfo;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it alter this
         * object. It is null, not empty, when nothing was mapped.
         */
        public List<CampaignCommissionInfo> getCommissionInfoList() {
            return commissionInfoList;
        }
        public void setCommissionInfoList(List<CampaignCommissionInfo> commissionInfoList) {
            this.commissionInfoList = commissionInfoList;
        }

        public Long getEndTime() {
            return endTime;
        }
        public void setEndTime(Long endTime) {
            this.endTime = endTime;
        }

        public Boolean getServing() {
            return serving;
        }
        public void setServing(Boolean serving) {
            this.serving = serving;
        }

        public Long getStartTime() {
            return startTime;
        }
        public void setStartTime(Long startTime) {
            this.startTime = startTime;
        }

        public String getTitle() {
            return title;
        }
        public void setTitle(String title) {
            this.title = title;
        }

        public ImgInfo getTitleImgInfo() {
            return titleImgInfo;
        }
        public void setTitleImgInfo(ImgInfo titleImgInfo) {
            this.titleImgInfo = titleImgInfo;
        }

    }

    /**
     * Status wrapper: success, errCode, errMsg and displayErrorMsg describe the outcome, and
     * result holds the campaigns. The income summary reply nests a class with the same simple name
     * but a different result type, so references must be qualified by the enclosing response
     * class.
     */
    public static class IdleAffiliateCommonResult extends TaobaoObject {
        private static final long serialVersionUID = 8566448135672554723L;
        @ApiField("display_error_msg")
        private String displayErrorMsg;
        @ApiField("err_code")
        private String errCode;
        @ApiField("err_msg")
        private String errMsg;
        /**
         * The list key is result and each element key is open_affiliate_campaign. Because this
         * field is nested, it does not clash with the outer response's own result field.
         */
        @ApiListField("result")
        @ApiField("open_affiliate_campaign")
        private List<OpenAffiliateCampaign> result;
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

        public List<OpenAffiliateCampaign> getResult() {
            return result;
        }
        public void setResult(List<OpenAffiliateCampaign> result) {
            this.result = result;
        }

        /**
         * Boxed Boolean, so a reply without the success key leaves it null, and unboxing it
         * straight into a boolean would throw.
         */
        public Boolean getSuccess() {
            return success;
        }
        public void setSuccess(Boolean success) {
            this.success = success;
        }

    }

}
