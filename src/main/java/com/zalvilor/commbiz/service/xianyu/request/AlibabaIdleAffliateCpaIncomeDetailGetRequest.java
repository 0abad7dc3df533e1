/*
 * Builds the CPA income detail TOP call, which looks up records by a list of bill IDs.
 * CpaBillQueryParams holds that list, and the object setter writes it to JSON once. getTextParams
 * sends the string under cpa_bill_query_params together with any user-defined parameters.
 */
package com.zalvilor.commbiz.service.xianyu.request;

import com.zalvilor.commbiz.service.xianyu.response.AlibabaIdleAffliateCpaIncomeDetailGetResponse;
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
 * TOP API: alibaba.idle.affliate.cpa.income.detail.get request
 * 
 */
public class AlibabaIdleAffliateCpaIncomeDetailGetRequest extends BaseTaobaoRequest<AlibabaIdleAffliateCpaIncomeDetailGetResponse> {
	
	

	/**
	 * Holds the serialised query. It is null until a setter runs, and the last setter call wins.
	 */
	private String cpaBillQueryParams;
	
	public void setCpaBillQueryParams(String cpaBillQueryParams) {
        this.cpaBillQueryParams = cpaBillQueryParams;
    }
	public void setCpaBillQueryParams(CpaBillQueryParams cpaBillQueryParams) {
        // Later changes to the ID list, such as adding IDs, are not sent unless this setter is
        // called again.
        this.cpaBillQueryParams = new JSONWriter(false,true).write(cpaBillQueryParams);
    }

    public String getCpaBillQueryParams() {
        return this.cpaBillQueryParams;
    }

	@Override
	public String getApiMethodName() {
		return "alibaba.idle.affliate.cpa.income.detail.get";
	}

	@Override
	public Map<String, String> getTextParams() {
		TaobaoHashMap txtParams = new TaobaoHashMap();
		txtParams.put("cpa_bill_query_params", this.cpaBillQueryParams);
		if (udfParams != null) {
			txtParams.putAll(this.udfParams);
		}
		return txtParams;
	}

	@Override
	public Class<AlibabaIdleAffliateCpaIncomeDetailGetResponse> getResponseClass() {
		return AlibabaIdleAffliateCpaIncomeDetailGetResponse.class;
	}
    
	@Override
	public void check() throws ApiRuleException {
		
	}
	

    public static class CpaBillQueryParams extends TaobaoObject {

		private static final long serialVersionUID = 1726669115589339216L;

		/**
		 * <p>订单id列表</p>
		 */
		@ApiListField("bill_id_list")
		@ApiField("string")
		private List<String> billIdList;

		public List<String> getBillIdList() {
			return this.billIdList;
		}
		/**
		 * Stores the caller's list itself, so changes made to it before the request setter runs
		 * are included in the JSON.
		 */
		public void setBillIdList(List<String> billIdList) {
			this.billIdList = billIdList;
		}

	}

}
