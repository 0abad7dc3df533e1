/*
 * Holds the parsed answer of alibaba.idle.affiliate.general.link.convert. The TOP SDK fills the
 * fields through their @ApiField names: a result object with the service's own success flag, error
 * code and text, and a list of converted links. That success flag is separate from the gateway
 * status the TaobaoResponse base class carries. A gateway success therefore does not by itself
 * show that the service filled the list.
 */
package com.zalvilor.commbiz.service.xianyu.response;

import com.taobao.api.TaobaoObject;
import com.taobao.api.TaobaoResponse;
import com.taobao.api.internal.mapping.ApiField;
import com.taobao.api.internal.mapping.ApiListField;

import java.util.List;

/**
 * TOP API: alibaba.idle.affiliate.general.link.convert response.
 */
public class AlibabaIdleAffiliateGeneralLinkConvertResponse extends TaobaoResponse {
    private static final long serialVersionUID = 4470982213658127390L;
    /**
     * The SDK maps JSON by these annotation names, not by field names. Renaming the field is
     * harmless, but changing the string breaks parsing.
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
     * One converted link: the item, campaign or list link it was made for, and the promotion url.
     */
    public static class LinkConvertResultVO extends TaobaoObject {
        private static final long serialVersionUID = 1L;
        /**
         * Echoes the id the link was made for, so when several ids are converted in one call, each
         * url can be matched back to its input.
         */
        @ApiField("material_id")
        private String materialId;
        @ApiField("url")
        private String url;

        public String getMaterialId() {
            return materialId;
        }
        public void setMaterialId(String materialId) {
            this.materialId = materialId;
        }

        public String getUrl() {
            return url;
        }
        public void setUrl(String url) {
            this.url = url;
        }

    }

    /**
     * The service's own success flag and error text, with the list it answered.
     */
    public static class IdleAffiliateCommonResult extends TaobaoObject {
        private static final long serialVersionUID = 1L;
        /**
         * Both the error code and text are strings; they are not parsed into numbers or enums
         * here.
         */
        @ApiField("err_code")
        private String errCode;
        @ApiField("err_msg")
        private String errMsg;
        /**
         * The list is read from the wrapper "result" inside this object, with each element under
         * "link_convert_result_v_o".
         */
        @ApiListField("result")
        @ApiField("link_convert_result_v_o")
        private List<LinkConvertResultVO> result;
        /**
         * Boxed, so it is null when the answer leaves it out. Test it with Boolean.TRUE.equals
         * rather than unboxing it.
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
         * Null, not an empty list, when the parser never set the list, so check it before
         * iterating.
         */
        public List<LinkConvertResultVO> getResult() {
            return result;
        }
        public void setResult(List<LinkConvertResultVO> result) {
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
