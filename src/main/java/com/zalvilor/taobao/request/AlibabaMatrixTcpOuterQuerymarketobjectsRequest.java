/*
 * Builds the TOP request for alibaba.matrix.tcp.outer.querymarketobjects. The caller fills a
 * PageQueryMarketObjectsRequest and passes it to the object setter, which turns it into JSON at
 * once. getTextParams sends that string under page_query_market_objects_request, together with any
 * user-defined params, and the reply is mapped to AlibabaMatrixTcpOuterQuerymarketobjectsResponse.
 * Later changes to the object are not sent unless it is set again.
 */
package com.zalvilor.taobao.request;

import com.zalvilor.taobao.response.AlibabaMatrixTcpOuterQuerymarketobjectsResponse;
import com.taobao.api.ApiRuleException;
import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.TaobaoObject;
import com.taobao.api.internal.mapping.ApiField;
import com.taobao.api.internal.util.TaobaoHashMap;
import com.taobao.api.internal.util.json.JSONWriter;

import java.util.Map;

/**
 * TOP API: alibaba.matrix.tcp.outer.querymarketobjects request
 */
public class AlibabaMatrixTcpOuterQuerymarketobjectsRequest extends BaseTaobaoRequest<AlibabaMatrixTcpOuterQuerymarketobjectsResponse> {

	/**
	 * The request object as a JSON string, sent under page_query_market_objects_request.
	 */
	private String pageQueryMarketObjectsRequest;

	public void setPageQueryMarketObjectsRequest(String pageQueryMarketObjectsRequest) {
		this.pageQueryMarketObjectsRequest = pageQueryMarketObjectsRequest;
	}

	/**
	 * Serializes the object to JSON now; whichever setter runs last wins.
	 */
	public void setPageQueryMarketObjectsRequest(PageQueryMarketObjectsRequest pageQueryMarketObjectsRequest) {
		this.pageQueryMarketObjectsRequest = new JSONWriter(false,true).write(pageQueryMarketObjectsRequest);
	}

	public String getPageQueryMarketObjectsRequest() {
		return this.pageQueryMarketObjectsRequest;
	}

	public String getApiMethodName() {
		return "alibaba.matrix.tcp.outer.querymarketobjects";
	}

	public Map<String, String> getTextParams() {
		TaobaoHashMap txtParams = new TaobaoHashMap();
		// Put first, so a udfParams entry with the key page_query_market_objects_request replaces
		// it when putAll runs.
		txtParams.put("page_query_market_objects_request", this.pageQueryMarketObjectsRequest);
		if(this.udfParams != null) {
			txtParams.putAll(this.udfParams);
		}
		return txtParams;
	}

	public Class<AlibabaMatrixTcpOuterQuerymarketobjectsResponse> getResponseClass() {
		return AlibabaMatrixTcpOuterQuerymarketobjectsResponse.class;
	}

	/**
	 * Empty, so paging values and ids are not checked locally before sending.
	 */
	public void check() throws ApiRuleException {
	}

	/**
	 * Paged query of market objects: page, page size, object type(s) and comma-separated object ids.
	 */
	public static class PageQueryMarketObjectsRequest extends TaobaoObject {

		private static final long serialVersionUID = 2604815377105927461L;

		/**
		 * Page number and page size are Longs with no default here, so unset ones stay null.
		 */
		@ApiField("current_page_num")
		private Long currentPageNum;

		@ApiField("page_size")
		private Long pageSize;

		/**
		 * type takes one type code and typeList takes a string of several; nothing here makes them
		 * exclusive.
		 */
		@ApiField("type")
		private Long type;

		@ApiField("type_list")
		private String typeList;

		/**
		 * A single comma-separated string such as "101,102,103", not a list, so the caller must
		 * join the ids itself.
		 */
		@ApiField("object_ids")
		private String objectIds;

		public Long getCurrentPageNum() {
			return this.currentPageNum;
		}

		public void setCurrentPageNum(Long currentPageNum) {
			this.currentPageNum = currentPageNum;
		}

		public Long getPageSize() {
			return this.pageSize;
		}

		public void setPageSize(Long pageSize) {
			this.pageSize = pageSize;
		}

		public Long getType() {
			return this.type;
		}

		public void setType(Long type) {
			this.type = type;
		}

		public String getTypeList() {
			return this.typeList;
		}

		public void setTypeList(String typeList) {
			this.typeList = typeList;
		}

		public String getObjectIds() {
			return this.objectIds;
		}

		public void setObjectIds(String objectIds) {
			this.objectIds = objectIds;
		}
	}

}
