package com.zalvilor.commbiz.service.xianyu.response;

import com.taobao.api.TaobaoResponse;
import com.taobao.api.internal.mapping.ApiField;

/**
 * TOP API: alibaba.idle.affiliate.material.exact.get response: the goods items of the ids asked
 * for, in the same shape as the material query's answer.
 */
public class AlibabaIdleAffiliateMaterialExactGetResponse extends TaobaoResponse {
    private static final long serialVersionUID = 7061529930247512786L;
    @ApiField("result")
    private AlibabaIdleAffiliateMaterialQueryResponse.IdleAffiliateCommonResult result;

    public void setResult(AlibabaIdleAffiliateMaterialQueryResponse.IdleAffiliateCommonResult result) {
        this.result = result;
    }
    public AlibabaIdleAffiliateMaterialQueryResponse.IdleAffiliateCommonResult getResult( ) {
        return this.result;
    }
}
