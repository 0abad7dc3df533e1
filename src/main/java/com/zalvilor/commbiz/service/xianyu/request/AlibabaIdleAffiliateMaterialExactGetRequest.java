/*
 * Builds the exact-material TOP call, whose one text parameter holds the query as JSON. Callers
 * fill a MaterialsExactQueryVO with item IDs and a material type and pass it to the object setter,
 * which turns it into a JSON string at once. getTextParams then puts that string under
 * materials_exact_query_vo and adds any user-defined parameters.
 */
package com.zalvilor.commbiz.service.xianyu.request;

import com.zalvilor.commbiz.service.xianyu.response.AlibabaIdleAffiliateMaterialExactGetResponse;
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
 * TOP API: alibaba.idle.affiliate.material.exact.get request
 * 
 */
public class AlibabaIdleAffiliateMaterialExactGetRequest extends BaseTaobaoRequest<AlibabaIdleAffiliateMaterialExactGetResponse> {
	
	

	/**
	 * Holds the query already in JSON form. It stays null until a setter runs, and the later
	 * setter call replaces the earlier one.
	 */
	private String materialsExactQueryVo;
	
	
	public void setMaterialsExactQueryVo(String materialsExactQueryVo) {
        this.materialsExactQueryVo = materialsExactQueryVo;
    }
	public void setMaterialsExactQueryVo(MaterialsExactQueryVO materialsExactQueryVo) {
        // Serialises at set time, so edits made to the object afterwards are not sent unless this
        // setter is called again.
        this.materialsExactQueryVo = new JSONWriter(false,true).write(materialsExactQueryVo);
    }

    public String getMaterialsExactQueryVo() {
        return this.materialsExactQueryVo;
    }

	@Override
	public String getApiMethodName() {
		return "alibaba.idle.affiliate.material.exact.get";
	}

	@Override
	public Map<String, String> getTextParams() {
		TaobaoHashMap txtParams = new TaobaoHashMap();
		txtParams.put("materials_exact_query_vo", this.materialsExactQueryVo);
		// Added after the fixed key, so a user-defined parameter with the same name replaces the
		// query value.
		if (udfParams != null) {
			txtParams.putAll(this.udfParams);
		}
		return txtParams;
	}

	@Override
	public Class<AlibabaIdleAffiliateMaterialExactGetResponse> getResponseClass() {
		return AlibabaIdleAffiliateMaterialExactGetResponse.class;
	}
    
	@Override
	public void check() throws ApiRuleException {
		
	}
	

    /**
     * 根据item_id 精确查询联盟定向物料
     *
     */
    public static class MaterialsExactQueryVO extends TaobaoObject {

		private static final long serialVersionUID = 8834346278929727281L;

		/**
		 * 物料ID列表
		 */
		@ApiListField("item_ids")
		@ApiField("string")
		private List<String> itemIds;

		/**
		 * <p>物料类型</p>
		 */
		@ApiField("material_type")
		private Long materialType;

		public List<String> getItemIds() {
			return this.itemIds;
		}
		public void setItemIds(List<String> itemIds) {
			this.itemIds = itemIds;
		}

		public Long getMaterialType() {
			return this.materialType;
		}
		public void setMaterialType(Long materialType) {
			this.materialType = materialType;
		}

	}

}
