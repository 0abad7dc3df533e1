/*
 * Builds the request for the alibaba.idle.affiliate.cps.order.query call. The query is one JSON
 * string, set directly or from a TradeOrderVO whose only content is a nested PageRequest.
 * getTextParams sends it as trade_order_vo alongside any user-defined parameters. The reply is
 * parsed into AlibabaIdleAffiliateCpsOrderQueryResponse.
 */
package com.zalvilor.commbiz.service.xianyu.request;

import com.zalvilor.commbiz.service.xianyu.response.AlibabaIdleAffiliateCpsOrderQueryResponse;
import com.taobao.api.ApiRuleException;
import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.TaobaoObject;
import com.taobao.api.internal.mapping.ApiField;
import com.taobao.api.internal.util.TaobaoHashMap;
import com.taobao.api.internal.util.json.JSONWriter;

import java.util.Map;

/**
 * TOP API: alibaba.idle.affiliate.cps.order.query request
 */
public class AlibabaIdleAffiliateCpsOrderQueryRequest extends BaseTaobaoRequest<AlibabaIdleAffiliateCpsOrderQueryResponse> {
	
	

	/** 
	* 查询入参
	*/
	private String tradeOrderVo;
	
	public void setTradeOrderVo(String tradeOrderVo) {
		this.tradeOrderVo = tradeOrderVo;
	}

	public void setTradeOrderVo(TradeOrderVO tradeOrderVo) {
		// Serialized immediately, so the stored string is unaffected by later edits to the VO, and
		// the last setter call wins.
		this.tradeOrderVo = new JSONWriter(false,true).write(tradeOrderVo);
	}

	public String getTradeOrderVo() {
		return this.tradeOrderVo;
	}

	@Override
	public String getApiMethodName() {
		return "alibaba.idle.affiliate.cps.order.query";
	}

	@Override
	public Map<String, String> getTextParams() {
		TaobaoHashMap txtParams = new TaobaoHashMap();
		// User-defined parameters are added after this key, so one with the same name replaces it.
		txtParams.put("trade_order_vo", this.tradeOrderVo);
		if (this.udfParams != null) {
			txtParams.putAll(this.udfParams);
		}
		return txtParams;
	}

	public Class<AlibabaIdleAffiliateCpsOrderQueryResponse> getResponseClass() {
		return AlibabaIdleAffiliateCpsOrderQueryResponse.class;
	}

	public void check() throws ApiRuleException {
		
	}
	


/**
 * Paging pair local to this request, written under page_request inside trade_order_vo.
 */
public static class PageRequest extends TaobaoObject {

	private static final long serialVersionUID = 7682728173591931748L;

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
 * Paging is the only field this query object carries.
 */
public static class TradeOrderVO extends TaobaoObject {

	private static final long serialVersionUID = 6822342769929698339L;

	/**
	 * 分页请求参数
	 */
	@ApiField("page_request")
	private PageRequest pageRequest;


	public PageRequest getPageRequest() {
		return this.pageRequest;
	}
	public void setPageRequest(PageRequest pageRequest) {
		this.pageRequest = pageRequest;
	}

}


}
