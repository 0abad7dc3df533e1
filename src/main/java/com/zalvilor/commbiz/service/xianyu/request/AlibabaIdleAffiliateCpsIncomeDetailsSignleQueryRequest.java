/*
 * Builds the request for the alibaba.idle.affiliate.cps.income.details.signle.query call. The
 * input is one JSON string, set directly or from an IncomeDetailVO that names bills by id lists or
 * a single plain id. getTextParams sends it as income_detail_vo together with any user-defined
 * parameters. The reply is parsed into AlibabaIdleAffiliateCpsIncomeDetailsSignleQueryResponse.
 */
package com.zalvilor.commbiz.service.xianyu.request;

import com.zalvilor.commbiz.service.xianyu.response.AlibabaIdleAffiliateCpsIncomeDetailsSignleQueryResponse;
import com.taobao.api.ApiRuleException;
import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.TaobaoObject;
import com.taobao.api.internal.mapping.ApiField;
import com.taobao.api.internal.mapping.ApiListField;
import com.taobao.api.internal.util.TaobaoHashMap;
import com.taobao.api.internal.util.json.JSONWriter;

import java.util.List;
import java.util.Map;

/**
 * TOP API: alibaba.idle.affiliate.cps.income.details.signle.query request
 */
public class AlibabaIdleAffiliateCpsIncomeDetailsSignleQueryRequest extends BaseTaobaoRequest<AlibabaIdleAffiliateCpsIncomeDetailsSignleQueryResponse> {
	
	

	/** 
	* 入参
	*/
	private String incomeDetailVo;
	
	public void setIncomeDetailVo(String incomeDetailVo) {
		this.incomeDetailVo = incomeDetailVo;
	}

	public void setIncomeDetailVo(IncomeDetailVO incomeDetailVo) {
		// The object is written to JSON at this call, so ids added to its lists later are not
		// sent.
		this.incomeDetailVo = new JSONWriter(false,true).write(incomeDetailVo);
	}

	public String getIncomeDetailVo() {
		return this.incomeDetailVo;
	}

	@Override
	public String getApiMethodName() {
		return "alibaba.idle.affiliate.cps.income.details.signle.query";
	}

	@Override
	public Map<String, String> getTextParams() {
		TaobaoHashMap txtParams = new TaobaoHashMap();
		// The same key as the list query is used, but the JSON shape comes from this file's
		// IncomeDetailVO, which carries bill ids rather than filters.
		txtParams.put("income_detail_vo", this.incomeDetailVo);
		if (this.udfParams != null) {
			txtParams.putAll(this.udfParams);
		}
		return txtParams;
	}

	public Class<AlibabaIdleAffiliateCpsIncomeDetailsSignleQueryResponse> getResponseClass() {
		return AlibabaIdleAffiliateCpsIncomeDetailsSignleQueryResponse.class;
	}

	public void check() throws ApiRuleException {
		
	}
	


/**
 * Holds bill ids in three forms; list fields carry ApiListField names with string items, and
 * nothing here says which combination must be filled.
 */
public static class IncomeDetailVO extends TaobaoObject {

	private static final long serialVersionUID = 4759637517362623613L;

	/**
	 * 账单id列表
	 */
	@ApiListField("bill_id_list")
	@ApiField("string")
	private List<String> billIdList;

	/**
	 * 明文账单id
	 */
	@ApiField("plain_bill_id")
	private String plainBillId;

	/**
	 * 明文账单id列表
	 */
	@ApiListField("plain_bill_id_list")
	@ApiField("string")
	private List<String> plainBillIdList;


	public List<String> getBillIdList() {
		return this.billIdList;
	}
	/**
	 * The list reference is stored as given, so edits to it before the VO is serialized are
	 * included in the JSON.
	 */
	public void setBillIdList(List<String> billIdList) {
		this.billIdList = billIdList;
	}

	public String getPlainBillId() {
		return this.plainBillId;
	}
	public void setPlainBillId(String plainBillId) {
		this.plainBillId = plainBillId;
	}

	public List<String> getPlainBillIdList() {
		return this.plainBillIdList;
	}
	public void setPlainBillIdList(List<String> plainBillIdList) {
		this.plainBillIdList = plainBillIdList;
	}

}


}
