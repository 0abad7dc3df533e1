/*
 * Builds the TOP request for alibaba.matrix.tcp.outer.getdeeplink. The caller fills a
 * QueryDeepLinkRequest and passes it to the object setter, which turns it into JSON right away.
 * getTextParams then sends that string under query_deep_link_request, together with any
 * user-defined params, and the SDK maps the reply to AlibabaMatrixTcpOuterGetdeeplinkResponse.
 * Changing the QueryDeepLinkRequest after it is set does not affect the request unless it is set
 * again.
 */
package com.zalvilor.taobao.request;

import com.zalvilor.taobao.response.AlibabaMatrixTcpOuterGetdeeplinkResponse;
import com.taobao.api.ApiRuleException;
import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.TaobaoObject;
import com.taobao.api.internal.mapping.ApiField;
import com.taobao.api.internal.util.TaobaoHashMap;
import com.taobao.api.internal.util.json.JSONWriter;

import java.util.Map;

/**
 * TOP API: alibaba.matrix.tcp.outer.getdeeplink request
 */
public class AlibabaMatrixTcpOuterGetdeeplinkRequest extends BaseTaobaoRequest<AlibabaMatrixTcpOuterGetdeeplinkResponse> {

	/**
	 * The request object as a JSON string, sent under query_deep_link_request.
	 */
	private String queryDeepLinkRequest;

	public void setQueryDeepLinkRequest(String queryDeepLinkRequest) {
		this.queryDeepLinkRequest = queryDeepLinkRequest;
	}

	/**
	 * Serializes the object to JSON now; whichever setter runs last wins.
	 */
	public void setQueryDeepLinkRequest(QueryDeepLinkRequest queryDeepLinkRequest) {
		this.queryDeepLinkRequest = new JSONWriter(false,true).write(queryDeepLinkRequest);
	}

	public String getQueryDeepLinkRequest() {
		return this.queryDeepLinkRequest;
	}

	/**
	 * The method name the SDK sends; it must match the service's name exactly.
	 */
	public String getApiMethodName() {
		return "alibaba.matrix.tcp.outer.getdeeplink";
	}

	public Map<String, String> getTextParams() {
		TaobaoHashMap txtParams = new TaobaoHashMap();
		// Put first, so a udfParams entry with the same key query_deep_link_request overwrites
		// this value when putAll runs.
		txtParams.put("query_deep_link_request", this.queryDeepLinkRequest);
		if(this.udfParams != null) {
			txtParams.putAll(this.udfParams);
		}
		return txtParams;
	}

	public Class<AlibabaMatrixTcpOuterGetdeeplinkResponse> getResponseClass() {
		return AlibabaMatrixTcpOuterGetdeeplinkResponse.class;
	}

	/**
	 * Empty, so nothing is validated locally before the call is made.
	 */
	public void check() throws ApiRuleException {
	}

	/**
	 * Deep link query of a promotion plan for a relation id (rid).
	 */
	public static class QueryDeepLinkRequest extends TaobaoObject {

		private static final long serialVersionUID = 5149382061734058210L;

		@ApiField("recommend_plan_id")
		private Long recommendPlanId;

		@ApiField("link_type")
		private Long linkType;

		@ApiField("rid")
		private Long rid;

		@ApiField("link_scene")
		private Long linkScene;

		@ApiField("biz_code")
		private String bizCode;

		@ApiField("outer_scene_id")
		private String outerSceneId;

		public Long getRecommendPlanId() {
			return this.recommendPlanId;
		}

		public void setRecommendPlanId(Long recommendPlanId) {
			this.recommendPlanId = recommendPlanId;
		}

		public Long getLinkType() {
			return this.linkType;
		}

		public void setLinkType(Long linkType) {
			this.linkType = linkType;
		}

		public Long getRid() {
			return this.rid;
		}

		public void setRid(Long rid) {
			this.rid = rid;
		}

		public Long getLinkScene() {
			return this.linkScene;
		}

		public void setLinkScene(Long linkScene) {
			this.linkScene = linkScene;
		}

		public String getBizCode() {
			return this.bizCode;
		}

		public void setBizCode(String bizCode) {
			this.bizCode = bizCode;
		}

		public String getOuterSceneId() {
			return this.outerSceneId;
		}

		public void setOuterSceneId(String outerSceneId) {
			this.outerSceneId = outerSceneId;
		}
	}

}
