/*
 * Describes one taobao.tbk.sc.general.link.convert call for the Taobao SDK client. Each setter
 * stores one request value, getTextParams maps the values to the API's snake_case parameter names,
 * and check is the client's hook for rejecting a request that lacks its required ids. The list
 * fields are passed as single strings exactly as set, with no splitting or joining here.
 */
package com.zalvilor.commbiz.service.taobao;

import com.taobao.api.ApiRuleException;
import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.internal.util.RequestCheckUtils;
import com.taobao.api.internal.util.TaobaoHashMap;

import java.util.Map;

/**
 * TOP API: taobao.tbk.sc.general.link.convert request
 */
public class TbkScGeneralLinkConvertRequest extends BaseTaobaoRequest<TbkScGeneralLinkConvertResponse> {
	
	

	/** 
	* 广告位Id
	 */
	private Long adzoneId;

	/** 
	* 业务场景ID
	 */
	private String bizSceneId;

	/** 
	* 商品ID列表
	 */
	private String itemIdList;

	/** 
	* 物料ID列表
	 */
	private String materialList;

	/** 
	* 页面ID列表
	 */
	private String pageIdList;

	/** 
	* 推广类型
	 */
	private String promotionType;

	/** 
	* 渠道关系ID
	 */
	private String relationId;

	/** 
	* 卖家ID列表
	 */
	private String sellerIdList;

	/** 
	* 站点ID
	 */
	private Long siteId;

	public void setAdzoneId(Long adzoneId) {
		this.adzoneId = adzoneId;
	}

	public Long getAdzoneId() {
		return this.adzoneId;
	}

	public void setBizSceneId(String bizSceneId) {
		this.bizSceneId = bizSceneId;
	}

	public String getBizSceneId() {
		return this.bizSceneId;
	}

	public void setItemIdList(String itemIdList) {
		this.itemIdList = itemIdList;
	}

	public String getItemIdList() {
		return this.itemIdList;
	}

	public void setMaterialList(String materialList) {
		this.materialList = materialList;
	}

	public String getMaterialList() {
		return this.materialList;
	}

	public void setPageIdList(String pageIdList) {
		this.pageIdList = pageIdList;
	}

	public String getPageIdList() {
		return this.pageIdList;
	}

	public void setPromotionType(String promotionType) {
		this.promotionType = promotionType;
	}

	public String getPromotionType() {
		return this.promotionType;
	}

	public void setRelationId(String relationId) {
		this.relationId = relationId;
	}

	public String getRelationId() {
		return this.relationId;
	}

	public void setSellerIdList(String sellerIdList) {
		this.sellerIdList = sellerIdList;
	}

	public String getSellerIdList() {
		return this.sellerIdList;
	}

	public void setSiteId(Long siteId) {
		this.siteId = siteId;
	}

	public Long getSiteId() {
		return this.siteId;
	}

	public String getApiMethodName() {
		return "taobao.tbk.sc.general.link.convert";
	}

	/**
	 * The Long ids go through TaobaoHashMap's object overload, which turns them into strings.
	 * User-defined parameters are added last, so a udfParams entry with the same key, such as
	 * site_id, replaces the field's value.
	 */
	public Map<String, String> getTextParams() {
		TaobaoHashMap txtParams = new TaobaoHashMap();
		txtParams.put("adzone_id", this.adzoneId);
		txtParams.put("biz_scene_id", this.bizSceneId);
		txtParams.put("item_id_list", this.itemIdList);
		txtParams.put("material_list", this.materialList);
		txtParams.put("page_id_list", this.pageIdList);
		txtParams.put("promotion_type", this.promotionType);
		txtParams.put("relation_id", this.relationId);
		txtParams.put("seller_id_list", this.sellerIdList);
		txtParams.put("site_id", this.siteId);
		if(this.udfParams != null) {
			txtParams.putAll(this.udfParams);
		}
		return txtParams;
	}

	public Class<TbkScGeneralLinkConvertResponse> getResponseClass() {
		return TbkScGeneralLinkConvertResponse.class;
	}

	/**
	 * Only adzoneId and siteId are required: a null in either makes RequestCheckUtils throw
	 * ApiRuleException naming that field, while every other parameter may stay unset.
	 */
	public void check() throws ApiRuleException {
		RequestCheckUtils.checkNotEmpty(adzoneId, "adzoneId");
		RequestCheckUtils.checkNotEmpty(siteId, "siteId");
	}
	
}
