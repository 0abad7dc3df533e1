/*
 * Builds the TOP request for alibaba.matrix.tcp.outer.transportdeeplink. The caller fills a
 * TransportOuterDeeplinkRequest with a deep link and a rid and passes it to the object setter,
 * which turns it into JSON at once. getTextParams sends that string under
 * transport_outer_deeplink_request, together with any user-defined params. The reply maps to
 * AlibabaMatrixTcpOuterTransportdeeplinkResponse.
 */
package com.zalvilor.taobao.request;

import com.zalvilor.taobao.response.AlibabaMatrixTcpOuterTransportdeeplinkResponse;
import com.taobao.api.ApiRuleException;
import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.TaobaoObject;
import com.taobao.api.internal.mapping.ApiField;
import com.taobao.api.internal.util.TaobaoHashMap;
import com.taobao.api.internal.util.json.JSONWriter;

import java.util.Map;

/**
 * TOP API: alibaba.matrix.tcp.outer.transportdeeplink request
 */
public class AlibabaMatrixTcpOuterTransportdeeplinkRequest extends BaseTaobaoRequest<AlibabaMatrixTcpOuterTransportdeeplinkResponse> {

	/**
	 * The request object as a JSON string, sent under transport_outer_deeplink_request.
	 */
	private String transportOuterDeeplinkRequest;

	public void setTransportOuterDeeplinkRequest(String transportOuterDeeplinkRequest) {
		this.transportOuterDeeplinkRequest = transportOuterDeeplinkRequest;
	}

	/**
	 * Serializes the object to JSON now; whichever setter runs last wins.
	 */
	public void setTransportOuterDeeplinkRequest(TransportOuterDeeplinkRequest transportOuterDeeplinkRequest) {
		this.transportOuterDeeplinkRequest = new JSONWriter(false,true).write(transportOuterDeeplinkRequest);
	}

	public String getTransportOuterDeeplinkRequest() {
		return this.transportOuterDeeplinkRequest;
	}

	public String getApiMethodName() {
		return "alibaba.matrix.tcp.outer.transportdeeplink";
	}

	public Map<String, String> getTextParams() {
		TaobaoHashMap txtParams = new TaobaoHashMap();
		// Put first, so a udfParams entry with the key transport_outer_deeplink_request overwrites
		// it when putAll runs.
		txtParams.put("transport_outer_deeplink_request", this.transportOuterDeeplinkRequest);
		if(this.udfParams != null) {
			txtParams.putAll(this.udfParams);
		}
		return txtParams;
	}

	public Class<AlibabaMatrixTcpOuterTransportdeeplinkResponse> getResponseClass() {
		return AlibabaMatrixTcpOuterTransportdeeplinkResponse.class;
	}

	/**
	 * Empty, so neither the link nor the rid is checked before sending.
	 */
	public void check() throws ApiRuleException {
	}

	/**
	 * An original deep link to carry over to the relation id (rid).
	 */
	public static class TransportOuterDeeplinkRequest extends TaobaoObject {

		private static final long serialVersionUID = 8830174622951046317L;

		/**
		 * The link is stored as given; nothing here parses or checks the URL.
		 */
		@ApiField("org_deep_link_url")
		private String orgDeepLinkUrl;

		@ApiField("rid")
		private Long rid;

		public String getOrgDeepLinkUrl() {
			return this.orgDeepLinkUrl;
		}

		public void setOrgDeepLinkUrl(String orgDeepLinkUrl) {
			this.orgDeepLinkUrl = orgDeepLinkUrl;
		}

		public Long getRid() {
			return this.rid;
		}

		public void setRid(Long rid) {
			this.rid = rid;
		}
	}

}
