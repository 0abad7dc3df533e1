/*
 * Builds the request for the alibaba.idle.affiliate.cps.income.details.query call. The filter is
 * held as one JSON string, given directly or produced from an IncomeDetailVO that combines bill
 * state, a creation month, creation and update time ranges and a nested PageRequest. getTextParams
 * sends it as income_detail_vo next to any user-defined parameters. The reply is parsed into
 * AlibabaIdleAffiliateCpsIncomeDetailsQueryResponse.
 */
package com.zalvilor.commbiz.service.xianyu.request;

import com.zalvilor.commbiz.service.xianyu.response.AlibabaIdleAffiliateCpsIncomeDetailsQueryResponse;
import com.taobao.api.ApiRuleException;
import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.TaobaoObject;
import com.taobao.api.internal.mapping.ApiField;
import com.taobao.api.internal.util.TaobaoHashMap;
import com.taobao.api.internal.util.json.JSONWriter;

import java.util.Map;

/**
 * TOP API: alibaba.idle.affiliate.cps.income.details.query request
 */
public class AlibabaIdleAffiliateCpsIncomeDetailsQueryRequest extends BaseTaobaoRequest<AlibabaIdleAffiliateCpsIncomeDetailsQueryResponse> {
	
	

	/** 
	* 查询入参
	*/
	private String incomeDetailVo;
	
	public void setIncomeDetailVo(String incomeDetailVo) {
		this.incomeDetailVo = incomeDetailVo;
	}

	public void setIncomeDetailVo(IncomeDetailVO incomeDetailVo) {
		// The VO and its nested paging object are written to JSON now, so changing them afterwards
		// has no effect unless this setter is called again.
		this.incomeDetailVo = new JSONWriter(false,true).write(incomeDetailVo);
	}

	public String getIncomeDetailVo() {
		return this.incomeDetailVo;
	}

	@Override
	public String getApiMethodName() {
		return "alibaba.idle.affiliate.cps.income.details.query";
	}

	@Override
	public Map<String, String> getTextParams() {
		TaobaoHashMap txtParams = new TaobaoHashMap();
		// The key income_detail_vo is also used by the single-bill query, but the payloads differ
		// because each request nests its own IncomeDetailVO.
		txtParams.put("income_detail_vo", this.incomeDetailVo);
		if (this.udfParams != null) {
			txtParams.putAll(this.udfParams);
		}
		return txtParams;
	}

	public Class<AlibabaIdleAffiliateCpsIncomeDetailsQueryResponse> getResponseClass() {
		return AlibabaIdleAffiliateCpsIncomeDetailsQueryResponse.class;
	}

	public void check() throws ApiRuleException {
		
	}
	


/**
 * Paging pair nested under page_request, local to this request; its Long values are sent as set,
 * with no range check here.
 */
public static class PageRequest extends TaobaoObject {

	private static final long serialVersionUID = 7527932398161537279L;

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
 * Filter object: each ApiField name becomes a JSON key, and the create and update ranges are
 * separate pairs of Long values that are not checked against each other.
 */
public static class IncomeDetailVO extends TaobaoObject {

	private static final long serialVersionUID = 3275384429994484887L;

	/**
	 * 收益账单状态
	 */
	@ApiField("bill_state")
	private Long billState;

	/**
	 * 账单创建月份
	 */
	@ApiField("create_month")
	private String createMonth;

	/**
	 * 创建订单结束时间
	 */
	@ApiField("end_create_time_stamp")
	private Long endCreateTimeStamp;

	/**
	 * 更新结束时间
	 */
	@ApiField("end_update_time")
	private Long endUpdateTime;

	/**
	 * Paging settings for the filter, written under page_request with this file's own PageRequest.
	 */
	@ApiField("page_request")
	private PageRequest pageRequest;

	/**
	 * 创建的订单开始时间
	 */
	@ApiField("start_create_time_stamp")
	private Long startCreateTimeStamp;

	/**
	 * 更新开始时间
	 */
	@ApiField("start_update_time")
	private Long startUpdateTime;


	public Long getBillState() {
		return this.billState;
	}
	public void setBillState(Long billState) {
		this.billState = billState;
	}

	public String getCreateMonth() {
		return this.createMonth;
	}
	/**
	 * The month is passed through as text; no format is enforced here.
	 */
	public void setCreateMonth(String createMonth) {
		this.createMonth = createMonth;
	}

	public Long getEndCreateTimeStamp() {
		return this.endCreateTimeStamp;
	}
	public void setEndCreateTimeStamp(Long endCreateTimeStamp) {
		this.endCreateTimeStamp = endCreateTimeStamp;
	}

	public Long getEndUpdateTime() {
		return this.endUpdateTime;
	}
	public void setEndUpdateTime(Long endUpdateTime) {
		this.endUpdateTime = endUpdateTime;
	}

	public PageRequest getPageRequest() {
		return this.pageRequest;
	}
	public void setPageRequest(PageRequest pageRequest) {
		this.pageRequest = pageRequest;
	}

	public Long getStartCreateTimeStamp() {
		return this.startCreateTimeStamp;
	}
	/**
	 * Pairs with endCreateTimeStamp to bound the creation range; the two values are stored
	 * independently.
	 */
	public void setStartCreateTimeStamp(Long startCreateTimeStamp) {
		this.startCreateTimeStamp = startCreateTimeStamp;
	}

	public Long getStartUpdateTime() {
		return this.startUpdateTime;
	}
	public void setStartUpdateTime(Long startUpdateTime) {
		this.startUpdateTime = startUpdateTime;
	}

}


}
