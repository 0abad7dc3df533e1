/*
 * Builds the request for the alibaba.idle.affiliate.cpa.income.details.query call. The query is
 * held as one JSON string, set directly or from a CpaBillQueryParams object that can nest a
 * PageRequest for paging. getTextParams sends the string as cpa_bill_query_params together with
 * any user-defined parameters. The reply is parsed into
 * AlibabaIdleAffiliateCpaIncomeDetailsQueryResponse.
 */
package com.zalvilor.commbiz.service.xianyu.request;

import com.zalvilor.commbiz.service.xianyu.response.AlibabaIdleAffiliateCpaIncomeDetailsQueryResponse;
import com.taobao.api.ApiRuleException;
import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.TaobaoObject;
import com.taobao.api.internal.mapping.ApiField;
import com.taobao.api.internal.util.TaobaoHashMap;
import com.taobao.api.internal.util.json.JSONWriter;

import java.util.Map;

/**
 * TOP API: alibaba.idle.affiliate.cpa.income.details.query request
 */
public class AlibabaIdleAffiliateCpaIncomeDetailsQueryRequest extends BaseTaobaoRequest<AlibabaIdleAffiliateCpaIncomeDetailsQueryResponse> {
	
	

	/** 
	* 查询入参
	*/
	private String cpaBillQueryParams;
	
	public void setCpaBillQueryParams(String cpaBillQueryParams) {
		this.cpaBillQueryParams = cpaBillQueryParams;
	}

	public void setCpaBillQueryParams(CpaBillQueryParams cpaBillQueryParams) {
		// Writes the whole object tree, nested PageRequest included, to JSON right away, so edits
		// made to the object afterwards are not sent.
		this.cpaBillQueryParams = new JSONWriter(false,true).write(cpaBillQueryParams);
	}

	public String getCpaBillQueryParams() {
		return this.cpaBillQueryParams;
	}

	@Override
	public String getApiMethodName() {
		return "alibaba.idle.affiliate.cpa.income.details.query";
	}

	@Override
	public Map<String, String> getTextParams() {
		TaobaoHashMap txtParams = new TaobaoHashMap();
		// User-defined parameters are added after this key, so one with the same name replaces it.
		txtParams.put("cpa_bill_query_params", this.cpaBillQueryParams);
		if (this.udfParams != null) {
			txtParams.putAll(this.udfParams);
		}
		return txtParams;
	}

	public Class<AlibabaIdleAffiliateCpaIncomeDetailsQueryResponse> getResponseClass() {
		return AlibabaIdleAffiliateCpaIncomeDetailsQueryResponse.class;
	}

	/**
	 * No rule is checked here, so the request is built from whatever the field holds.
	 */
	public void check() throws ApiRuleException {
		
	}
	


/**
 * Paging pair nested under page_request in the query JSON; this class belongs to this request
 * only, and nothing here limits the page number or size.
 */
public static class PageRequest extends TaobaoObject {

	private static final long serialVersionUID = 1253254212144591854L;

	/**
	 * 页码
	 */
	@ApiField("page_num")
	private Long pageNum;

	/**
	 * 每页的条目数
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


/**
 * Top-level query object whose ApiField names become JSON keys; startTime and endTime are plain
 * Long values, and no order between them is enforced here.
 */
public static class CpaBillQueryParams extends TaobaoObject {

	private static final long serialVersionUID = 5253111739683518571L;

	/**
	 * 查询类型
	 */
	@ApiField("bill_state")
	private Long billState;

	/**
	 * 账单时间，结束时间
	 */
	@ApiField("end_time")
	private Long endTime;

	/**
	 * 分页请求参数
	 */
	@ApiField("page_request")
	private PageRequest pageRequest;

	/**
	 * 账单时间，开始时间
	 */
	@ApiField("start_time")
	private Long startTime;


	public Long getBillState() {
		return this.billState;
	}
	public void setBillState(Long billState) {
		this.billState = billState;
	}

	public Long getEndTime() {
		return this.endTime;
	}
	public void setEndTime(Long endTime) {
		this.endTime = endTime;
	}

	public PageRequest getPageRequest() {
		return this.pageRequest;
	}
	public void setPageRequest(PageRequest pageRequest) {
		this.pageRequest = pageRequest;
	}

	public Long getStartTime() {
		return this.startTime;
	}
	public void setStartTime(Long startTime) {
		this.startTime = startTime;
	}

}


}
