/*
 * Builds the request for the alibaba.idle.affiliate.general.link.convert call. Its input is one
 * JSON string, set directly or from a LinkConvertVO that gathers a campaign id, a coupon id, item
 * ids in encrypted or plain form, a material type, a sub-publisher id and links to convert.
 * getTextParams sends that string as link_convert_vo with any user-defined parameters. The reply
 * is parsed into AlibabaIdleAffiliateGeneralLinkConvertResponse.
 */
package com.zalvilor.commbiz.service.xianyu.request;

import com.zalvilor.commbiz.service.xianyu.response.AlibabaIdleAffiliateGeneralLinkConvertResponse;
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
 * TOP API: alibaba.idle.affiliate.general.link.convert request
 */
public class AlibabaIdleAffiliateGeneralLinkConvertRequest extends BaseTaobaoRequest<AlibabaIdleAffiliateGeneralLinkConvertResponse> {
	
	

	/** 
	* 入参结构体
	*/
	private String linkConvertVo;

	public void setLinkConvertVo(String linkConvertVo) {
		this.linkConvertVo = linkConvertVo;
	}

	public void setLinkConvertVo(LinkConvertVO linkConvertVo) {
		// The VO, lists included, is written to JSON at this call, so the string holds its
		// contents only as they were then.
		this.linkConvertVo = new JSONWriter(false,true).write(linkConvertVo);
	}

	public String getLinkConvertVo() {
		return this.linkConvertVo;
	}

	@Override
	public String getApiMethodName() {
		return "alibaba.idle.affiliate.general.link.convert";
	}

	@Override
	public Map<String, String> getTextParams() {
		TaobaoHashMap txtParams = new TaobaoHashMap();
		// User-defined parameters are added after this key, so one with the same name replaces it.
		txtParams.put("link_convert_vo", this.linkConvertVo);
		if (this.udfParams != null) {
			txtParams.putAll(this.udfParams);
		}
		return txtParams;
	}

	public Class<AlibabaIdleAffiliateGeneralLinkConvertResponse> getResponseClass() {
		return AlibabaIdleAffiliateGeneralLinkConvertResponse.class;
	}

	public void check() throws ApiRuleException {
		
	}
	


/**
 * Input for link conversion; list fields use ApiListField names with string items, and nothing in
 * this class requires any particular field to be set.
 */
public static class LinkConvertVO extends TaobaoObject {

	private static final long serialVersionUID = 1187238553571966651L;

	/**
	 * 计划id
	 */
	@ApiField("campaign_id")
	private String campaignId;

	/**
	 * 券ID
	 */
	@ApiField("coupon_id")
	private String couponId;

	/**
	 * 商品itemid 加密后传输
	 */
	@ApiListField("item_ids")
	@ApiField("string")
	private List<String> itemIds;

	/**
	 * 物料类型
	 */
	@ApiField("material_type")
	private Long materialType;

	/**
	 * 商品itemid 明文传输
	 */
	@ApiListField("plain_item_ids")
	@ApiField("string")
	private List<String> plainItemIds;

	/**
	 * 子渠道id
	 */
	@ApiField("sub_publisher_id")
	private String subPublisherId;

	/**
	 * 转链的闲鱼链接
	 */
	@ApiListField("xy_url")
	@ApiField("string")
	private List<String> xyUrl;


	public String getCampaignId() {
		return this.campaignId;
	}
	public void setCampaignId(String campaignId) {
		this.campaignId = campaignId;
	}

	public String getCouponId() {
		return this.couponId;
	}
	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}

	public List<String> getItemIds() {
		return this.itemIds;
	}
	/**
	 * Item ids given here travel in encrypted form; plainItemIds holds the same kind of id in
	 * plain text, and both lists can be set independently.
	 */
	public void setItemIds(List<String> itemIds) {
		this.itemIds = itemIds;
	}

	public Long getMaterialType() {
		return this.materialType;
	}
	public void setMaterialType(Long materialType) {
		this.materialType = materialType;
	}

	public List<String> getPlainItemIds() {
		return this.plainItemIds;
	}
	public void setPlainItemIds(List<String> plainItemIds) {
		// The plain-text list is kept separate from itemIds and serialized under its own key,
		// plain_item_ids.
		this.plainItemIds = plainItemIds;
	}

	public String getSubPublisherId() {
		return this.subPublisherId;
	}
	public void setSubPublisherId(String subPublisherId) {
		this.subPublisherId = subPublisherId;
	}

	public List<String> getXyUrl() {
		return this.xyUrl;
	}
	public void setXyUrl(List<String> xyUrl) {
		// Links are held as a list even though the key is singular, so several can be sent in one
		// request.
		this.xyUrl = xyUrl;
	}

}


}
