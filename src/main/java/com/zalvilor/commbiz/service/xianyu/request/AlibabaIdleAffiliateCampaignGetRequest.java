/*
 * Builds the request for the alibaba.idle.affiliate.campaign.get call. The caller sets the query
 * either as a ready JSON string or as a CampaignQueryParams object, and both are kept in one
 * string field. getTextParams sends that string under campaign_query_params along with any
 * user-defined parameters. getResponseClass names the class the reply is parsed into.
 */
package com.zalvilor.commbiz.service.xianyu.request;

import com.zalvilor.commbiz.service.xianyu.response.AlibabaIdleAffiliateCampaignGetResponse;
import com.taobao.api.ApiRuleException;
import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.TaobaoObject;
import com.taobao.api.internal.mapping.ApiField;
import com.taobao.api.internal.util.TaobaoHashMap;
import com.taobao.api.internal.util.json.JSONWriter;

import java.util.Map;

/**
 * TOP API: alibaba.idle.affiliate.campaign.get request
 */
public class AlibabaIdleAffiliateCampaignGetRequest extends BaseTaobaoRequest<AlibabaIdleAffiliateCampaignGetResponse> {
	
	

	/** 
	* CampaignQueryParams
	*/
	private String campaignQueryParams;
	
	public void setCampaignQueryParams(String campaignQueryParams) {
		this.campaignQueryParams = campaignQueryParams;
	}

	public void setCampaignQueryParams(CampaignQueryParams campaignQueryParams) {
		// The object is written to JSON at once, so later changes to it are not sent, and
		// whichever setter runs last decides the value.
		this.campaignQueryParams = new JSONWriter(false,true).write(campaignQueryParams);
	}

	public String getCampaignQueryParams() {
		return this.campaignQueryParams;
	}

	@Override
	public String getApiMethodName() {
		return "alibaba.idle.affiliate.campaign.get";
	}

	@Override
	public Map<String, String> getTextParams() {
		TaobaoHashMap txtParams = new TaobaoHashMap();
		// User-defined parameters are added after this key, so one with the same name replaces it.
		txtParams.put("campaign_query_params", this.campaignQueryParams);
		if (this.udfParams != null) {
			txtParams.putAll(this.udfParams);
		}
		return txtParams;
	}

	public Class<AlibabaIdleAffiliateCampaignGetResponse> getResponseClass() {
		return AlibabaIdleAffiliateCampaignGetResponse.class;
	}

	public void check() throws ApiRuleException {
		
	}
	


/**
 * Its ApiField names become the JSON keys when an instance is passed to the typed setter.
 */
public static class CampaignQueryParams extends TaobaoObject {

	private static final long serialVersionUID = 6432281284667629668L;

	/**
	 * 计划类型
	 */
	@ApiField("campaign_type")
	private String campaignType;


	public String getCampaignType() {
		return this.campaignType;
	}
	public void setCampaignType(String campaignType) {
		this.campaignType = campaignType;
	}

}


}
