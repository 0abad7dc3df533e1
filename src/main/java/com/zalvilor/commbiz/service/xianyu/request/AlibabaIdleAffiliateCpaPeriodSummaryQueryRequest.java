/*
 * Builds the request for the alibaba.idle.affiliate.cpa.period.summary.query call. The query is
 * kept as a JSON string, set directly or produced from a CpaPeriodBillQueryParams object whose
 * only content is a nested PageRequest. getTextParams sends it as cpa_period_bill_query_params
 * together with any user-defined parameters. The reply is parsed into
 * AlibabaIdleAffiliateCpaPeriodSummaryQueryResponse.
 */
package com.zalvilor.commbiz.service.xianyu.request;

import com.zalvilor.commbiz.service.xianyu.response.AlibabaIdleAffiliateCpaPeriodSummaryQueryResponse;
import com.taobao.api.ApiRuleException;
import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.TaobaoObject;
import com.taobao.api.internal.mapping.ApiField;
import com.taobao.api.internal.util.TaobaoHashMap;
import com.taobao.api.internal.util.json.JSONWriter;

import java.util.Map;

/**
 * TOP API: alibaba.idle.affiliate.cpa.period.summary.query request
 */
public class AlibabaIdleAffiliateCpaPeriodSummaryQueryRequest extends BaseTaobaoRequest<AlibabaIdleAffiliateCpaPeriodSummaryQueryResponse> {
	
	

	/** 
	* cpa查询入参
	*/
	private String cpaPeriodBillQueryParams;
	
	public void setCpaPeriodBillQueryParams(String cpaPeriodBillQueryParams) {
		this.cpaPeriodBillQueryParams = cpaPeriodBillQueryParams;
	}

	public void setCpaPeriodBillQueryParams(CpaPeriodBillQueryParams cpaPeriodBillQueryParams) {
		// Serialized to JSON immediately, so the string reflects the object only as it was at this
		// call, and a later call to either setter overwrites it.
		this.cpaPeriodBillQueryParams = new JSONWriter(false,true).write(cpaPeriodBillQueryParams);
	}

	public String getCpaPeriodBillQueryParams() {
		return this.cpaPeriodBillQueryParams;
	}

	@Override
	public String getApiMethodName() {
		return "alibaba.idle.affiliate.cpa.period.summary.query";
	}

	@Override
	public Map<String, String> getTextParams() {
		TaobaoHashMap txtParams = new TaobaoHashMap();
		// User-defined parameters are added after this key, so one with the same name replaces it.
		txtParams.put("cpa_period_bill_query_params", this.cpaPeriodBillQueryParams);
		if (this.udfParams != null) {
			txtParams.putAll(this.udfParams);
		}
		return txtParams;
	}

	public Class<AlibabaIdleAffiliateCpaPeriodSummaryQueryResponse> getResponseClass() {
		return AlibabaIdleAffiliateCpaPeriodSummaryQueryResponse.class;
	}

	public void check() throws ApiRuleException {
		
	}
	


	/**
 * 分页参数
 */
public static class PageRequest extends TaobaoObject {

	private static final long serialVersionUID = 8822649184454917738L;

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


	/**
	 * Page number and size are Long objects, so they may be null; nothing in this class checks
	 * their range.
	 */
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
 * 查询入参
 */
public static class CpaPeriodBillQueryParams extends TaobaoObject {

	private static final long serialVersionUID = 5553628731389417853L;

	/**
	 * 分页请求参数
	 */
	@ApiField("page_request")
	private PageRequest pageRequest;


	public PageRequest getPageRequest() {
		return this.pageRequest;
	}
	/**
	 * This PageRequest is the nested class of this request, not the same-named class inside the
	 * other request types, so instances are not interchangeable.
	 */
	public void setPageRequest(PageRequest pageRequest) {
		this.pageRequest = pageRequest;
	}

}


}
