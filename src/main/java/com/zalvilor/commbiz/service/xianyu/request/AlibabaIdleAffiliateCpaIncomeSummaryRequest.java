/*
 * Builds the request for the alibaba.idle.affiliate.cpa.income.summary call, which has no
 * parameters of its own, so only user-defined parameters are sent and the reply is parsed into
 * AlibabaIdleAffiliateCpaIncomeSummaryResponse.
 */
package com.zalvilor.commbiz.service.xianyu.request;

import com.zalvilor.commbiz.service.xianyu.response.AlibabaIdleAffiliateCpaIncomeSummaryResponse;
import com.taobao.api.ApiRuleException;
import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.internal.util.TaobaoHashMap;

import java.util.Map;

/**
 * TOP API: alibaba.idle.affiliate.cpa.income.summary request
 */
public class AlibabaIdleAffiliateCpaIncomeSummaryRequest extends BaseTaobaoRequest<AlibabaIdleAffiliateCpaIncomeSummaryResponse> {
	

	@Override
	public String getApiMethodName() {
		return "alibaba.idle.affiliate.cpa.income.summary";
	}

	@Override
	public Map<String, String> getTextParams() {
		// The map stays empty unless user-defined parameters were added to the request.
		TaobaoHashMap txtParams = new TaobaoHashMap();
		if (this.udfParams != null) {
			txtParams.putAll(this.udfParams);
		}
		return txtParams;
	}

	public Class<AlibabaIdleAffiliateCpaIncomeSummaryResponse> getResponseClass() {
		return AlibabaIdleAffiliateCpaIncomeSummaryResponse.class;
	}

	public void check() throws ApiRuleException {
		
	}
	

}
