package com.zalvilor.commbiz.service.xianyu.response;

import com.taobao.api.TaobaoObject;
import com.taobao.api.TaobaoResponse;
import com.taobao.api.internal.mapping.ApiField;
import com.taobao.api.internal.mapping.ApiListField;

import java.util.List;

/**
 * TOP API: alibaba.idle.affiliate.material.exact.get response.
 */
public class AlibabaIdleAffiliateMaterialExactGetResponse extends TaobaoResponse {
    private static final long serialVersionUID = 7061529930247512786L;
    @ApiField("result")
    private IdleAffiliateCommonResult result;

    public void setResult(IdleAffiliateCommonResult result) {
        this.result = result;
    }
    public IdleAffiliateCommonResult getResult( ) {
        return this.result;
    }

    /**
     * One goods item of the ids asked for; the price is the text sent.
     */
    public static class MaterialVO extends TaobaoObject {
        private static final long serialVersionUID = 1L;
        @ApiField("item_id")
        private String itemId;
        @ApiField("title")
        private String title;
        @ApiField("price")
        private String price;
        @ApiField("pic_url")
        private String picUrl;

        public String getItemId() {
            return itemId;
        }
        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getTitle() {
            return title;
        }
        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrice() {
            return price;
        }
        public void setPrice(String price) {
            this.price = price;
        }

        public String getPicUrl() {
            return picUrl;
        }
        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

    }

    /**
     * The service's own success flag and error text, with the list it answered.
     */
    public static class IdleAffiliateCommonResult extends TaobaoObject {
        private static final long serialVersionUID = 1L;
        @ApiField("err_code")
        private String errCode;
        @ApiField("err_msg")
        private String errMsg;
        @ApiListField("result")
        @ApiField("material_v_o")
        private List<MaterialVO> result;
        @ApiField("success")
        private Boolean success;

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

        public List<MaterialVO> getResult() {
            return result;
        }
        public void setResult(List<MaterialVO> result) {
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
