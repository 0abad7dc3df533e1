/*
 * Describes one call to the alibaba.alsc.union.eleme.promotion.officialactivity.get API for the
 * Taobao SDK client, and the whole query travels as a single JSON string under the query_request
 * parameter. Callers either pass that JSON string directly or fill an ActivityRequest and let the
 * overloaded setter serialize it. getTextParams then hands the string and any user-defined
 * parameters to the client, and getResponseClass names the type the reply is parsed into.
 */
package com.zalvilor.commbiz.service.taobao;

import com.taobao.api.ApiRuleException;
import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.TaobaoObject;
import com.taobao.api.internal.mapping.ApiField;
import com.taobao.api.internal.util.TaobaoHashMap;
import com.taobao.api.internal.util.json.JSONWriter;

import java.util.Map;

/**
 * TOP API: alibaba.alsc.union.eleme.promotion.officialactivity.get request
 */
public class AlibabaAlscUnionElemePromotionOfficialactivityGetRequest extends BaseTaobaoRequest<AlibabaAlscUnionElemePromotionOfficialactivityGetResponse> {
	
	

	/** 
	* 官方相关活动信息查询Request
	 */
	private String queryRequest;

	public void setQueryRequest(String queryRequest) {
		this.queryRequest = queryRequest;
	}

	/**
	 * Serializes the nested ActivityRequest with the SDK JSONWriter and stores the text in the
	 * same string field, so whichever setQueryRequest overload runs last decides what is sent;
	 * later changes to the ActivityRequest object are not seen unless this setter is called again.
	 */
	public void setQueryRequest(ActivityRequest queryRequest) {
		this.queryRequest = new JSONWriter(false,true).write(queryRequest);
	}

	public String getQueryRequest() {
		return this.queryRequest;
	}

	public String getApiMethodName() {
		return "alibaba.alsc.union.eleme.promotion.officialactivity.get";
	}

	/**
	 * User-defined parameters are added after query_request, so a udfParams entry with the key
	 * query_request replaces the value taken from the field.
	 */
	public Map<String, String> getTextParams() {
		TaobaoHashMap txtParams = new TaobaoHashMap();
		txtParams.put("query_request", this.queryRequest);
		if(this.udfParams != null) {
			txtParams.putAll(this.udfParams);
		}
		return txtParams;
	}

	public Class<AlibabaAlscUnionElemePromotionOfficialactivityGetResponse> getResponseClass() {
		return AlibabaAlscUnionElemePromotionOfficialactivityGetResponse.class;
	}

	/**
	 * No rule is checked here, so a request with no queryRequest set reaches the client without a
	 * local ApiRuleException.
	 */
	public void check() throws ApiRuleException {
	}

	/**
	 * 官方相关活动信息查询Request
	 *
	 */
	public static class ActivityRequest extends TaobaoObject {

		private static final long serialVersionUID = 3765766355689427427L;

		/**
		 * 活动码
		 */
		@ApiField("activity_id")
		private String activityId;

		/**
		 * 是否包含微信图片
		 */
		@ApiField("include_wx_img")
		private Boolean includeWxImg;

		/**
		 * 推广位
		 */
		@ApiField("pid")
		private String pid;

		/**
		 * 子渠道
		 */
		@ApiField("sid")
		private String sid;

		/**
		 * 是否需要二维码
		 */
		@ApiField("include_qr_code")
		private Boolean includeQrCode;

		public String getActivityId() {
			return this.activityId;
		}

		public void setActivityId(String activityId) {
			this.activityId = activityId;
		}
		public Boolean getIncludeWxImg() {
			return this.includeWxImg;
		}

		public void setIncludeWxImg(Boolean includeWxImg) {
			this.includeWxImg = includeWxImg;
		}
		public String getPid() {
			return this.pid;
		}

		public void setPid(String pid) {
			this.pid = pid;
		}
		public String getSid() {
			return this.sid;
		}

		public void setSid(String sid) {
			this.sid = sid;
		}
		public Boolean getIncludeQrCode() {
			return this.includeQrCode;
		}

		public void setIncludeQrCode(Boolean includeQrCode) {
			this.includeQrCode = includeQrCode;
		}

	}

}
