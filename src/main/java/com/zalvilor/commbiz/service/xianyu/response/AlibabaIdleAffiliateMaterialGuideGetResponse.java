/*
 * Holds the parsed answer of alibaba.idle.affiliate.material.guide.get: a list of tabs, each
 * carrying only a name. The list sits inside a result that also has the service's own success
 * flag, error code and text. A tab name taken from here is what the material query is given as
 * tab_name, so this call comes before asking for goods by tab.
 */
package com.zalvilor.commbiz.service.xianyu.response;

import com.taobao.api.TaobaoObject;
import com.taobao.api.TaobaoResponse;
import com.taobao.api.internal.mapping.ApiField;
import com.taobao.api.internal.mapping.ApiListField;

import java.util.List;

/**
 * TOP API: alibaba.idle.affiliate.material.guide.get response.
 */
public class AlibabaIdleAffiliateMaterialGuideGetResponse extends TaobaoResponse {
    private static final long serialVersionUID = 3806552194017345521L;
    /**
     * The string must match the gateway's JSON key, because the SDK maps by it.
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
     * One navigation tab; its name is what the material query takes as tab_name.
     */
    public static class MaterialGuideVO extends TaobaoObject {
        private static final long serialVersionUID = 1L;
        /**
         * Kept exactly as the gateway sends it; no trimming or mapping is done here.
         */
        @ApiField("tab_name")
        private String tabName;

        public String getTabName() {
            return tabName;
        }
        public void setTabName(String tabName) {
            this.tabName = tabName;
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
        /**
         * The list is read from the wrapper "result", with each element under
         * "material_guide_v_o".
         */
        @ApiListField("result")
        @ApiField("material_guide_v_o")
        private List<MaterialGuideVO> result;
        /**
         * Null when the answer omits it; compare with Boolean.TRUE.equals rather than unboxing.
         */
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

        /**
         * Null, not empty, when the parser never set it, so a caller must check before looping
         * over the tabs.
         */
        public List<MaterialGuideVO> getResult() {
            return result;
        }
        public void setResult(List<MaterialGuideVO> result) {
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
