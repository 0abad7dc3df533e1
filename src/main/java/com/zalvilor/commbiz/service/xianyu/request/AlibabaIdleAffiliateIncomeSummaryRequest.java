/*
 * Builds the income-summary TOP call, which has no parameters of its own. The client takes the
 * method name, reads the text parameters and parses the reply into the response class named here.
 */
package com.zalvilor.commbiz.service.xianyu.request;

import com.zalvilor.commbiz.service.xianyu.response.AlibabaIdleAffiliateIncomeSummaryResponse;
import com.taobao.api.ApiRuleException;
import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.internal.util.TaobaoHashMap;

import java.util.Map;

/**
 * TOP API: alibaba.idle.affiliate.income.summary request
 * 
 */
public class AlibabaIdleAffiliateIncomeSummaryRequest extends BaseTaobaoRequest<AlibabaIdleAffiliateIncomeSummaryResponse> {
	
	

	@Override
	public String getApiMethodName() {
		return "alibaba.idle.affiliate.income.summary";
	}

	@Override
	public Map<String, String> getTextParams() {
		TaobaoHashMap txtParams = new TaobaoHashMap();
		// Only entries from the inherited udfParams map are sent. With none set, the map is empty
		// and the call carries no business parameters.
		if (udfParams != null) {
			txtParams.putAll(this.udfParams);
		}
		return txtParams;
	}

	@Override
	public Class<AlibabaIdleAffiliateIncomeSummaryResponse> getResponseClass() {
		return AlibabaIdleAffiliateIncomeSummaryResponse.class;
	}
    
	@Override
	public void check() throws ApiRuleException {
		
	}
	

}
