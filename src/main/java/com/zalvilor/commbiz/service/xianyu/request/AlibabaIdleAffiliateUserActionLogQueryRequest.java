/*
 * Builds the user action log TOP call. Callers put a PageRequest and a date range string into
 * UserActionLogQueryParams and hand it to the object setter, which writes it as JSON into the one
 * stored field. getTextParams sends that field under user_action_log_query_params together with
 * any user-defined parameters.
 */
package com.zalvilor.commbiz.service.xianyu.request;

import com.zalvilor.commbiz.service.xianyu.response.AlibabaIdleAffiliateUserActionLogQueryResponse;
import com.taobao.api.ApiRuleException;
import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.TaobaoObject;
import com.taobao.api.internal.mapping.ApiField;
import com.taobao.api.internal.util.TaobaoHashMap;
import com.taobao.api.internal.util.json.JSONWriter;

import java.util.Map;

/**
 * TOP API: alibaba.idle.affiliate.user.action.log.query request
 * 
 */
public class AlibabaIdleAffiliateUserActionLogQueryRequest extends BaseTaobaoRequest<AlibabaIdleAffiliateUserActionLogQueryResponse> {
	
	

	/**
	 * JSON text of the query, null until set. The two setters overwrite each other.
	 */
	private String userActionLogQueryParams;
	
	public void setUserActionLogQueryParams(String userActionLogQueryParams) {
        this.userActionLogQueryParams = userActionLogQueryParams;
    }
	public void setUserActionLogQueryParams(UserActionLogQueryParams userActionLogQueryParams) {
        // The nested PageRequest is written into the string now, so it has to be filled in before
        // this call.
        this.userActionLogQueryParams = new JSONWriter(false,true).write(userActionLogQueryParams);
    }

    public String getUserActionLogQueryParams() {
        return this.userActionLogQueryParams;
    }

	@Override
	public String getApiMethodName() {
		return "alibaba.idle.affiliate.user.action.log.query";
	}

	@Override
	public Map<String, String> getTextParams() {
		TaobaoHashMap txtParams = new TaobaoHashMap();
		txtParams.put("user_action_log_query_params", this.userActionLogQueryParams);
		if (udfParams != null) {
			txtParams.putAll(this.udfParams);
		}
		return txtParams;
	}

	@Override
	public Class<AlibabaIdleAffiliateUserActionLogQueryResponse> getResponseClass() {
		return AlibabaIdleAffiliateUserActionLogQueryResponse.class;
	}
    
	@Override
	public void check() throws ApiRuleException {
		
	}
	

    /**
     * A separate class from the PageRequest in the material query request, even though both carry
     * the same two fields. Objects of one cannot be passed where the other is expected.
     */
    public static class PageRequest extends TaobaoObject {

		private static final long serialVersionUID = 6175889791934416443L;

		/**
		 * <p>分页页码</p>
		 */
		@ApiField("page_num")
		private Long pageNum;

		/**
		 * <p>每页大小</p>
		 */
		@ApiField("page_size")
		private Long pageSize;

		public Long getPageNum() {
			return this.pageNum;
		}
		public void setPageNum(Long pageNum) {
			this.pageNum = pageNum;
		}

		public Long getPageSize() {
			return this.pageSize;
		}
		public void setPageSize(Long pageSize) {
			this.pageSize = pageSize;
		}

	}

    public static class UserActionLogQueryParams extends TaobaoObject {

		private static final long serialVersionUID = 3424518266866423696L;

		/**
		 * 分页请求
		 */
		@ApiField("page_request")
		private PageRequest pageRequest;

		/**
		 * <p>时间范围</p>
		 */
		@ApiField("query_user_date")
		private String queryUserDate;

		public PageRequest getPageRequest() {
			return this.pageRequest;
		}
		public void setPageRequest(PageRequest pageRequest) {
			this.pageRequest = pageRequest;
		}

		public String getQueryUserDate() {
			return this.queryUserDate;
		}
		/**
		 * Passed on as plain text, and its format is not checked here.
		 */
		public void setQueryUserDate(String queryUserDate) {
			this.queryUserDate = queryUserDate;
		}

	}

}
