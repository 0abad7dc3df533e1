/*
 * Models the reply to the taobao.tbk.dg.eshare.link.convert call, which the Taobao client fills by
 * matching each @ApiField name to a key in the returned document. Top-level fields carry an error
 * description, a result message and a data object. Data holds two lists, one entry per converted
 * item and one per converted material URL. Each entry has its own code and msg, echoes the input
 * it answers, and nests a link object with the converted coupon links and a promotion object with
 * commission details. Item and material entries use separate but nearly identical nested types, so
 * changes to one shape usually need the same change in the other.
 */
package com.zalvilor.commbiz.service.taobao;

import com.taobao.api.TaobaoObject;
import com.taobao.api.TaobaoResponse;
import com.taobao.api.internal.mapping.ApiField;
import com.taobao.api.internal.mapping.ApiListField;

import java.util.List;

/**
 * TOP API: taobao.tbk.dg.eshare.link.convert response.
 */
public class TbkDgEshareLinkConvertResponse extends TaobaoResponse {

	/**
	 * Fixed serialization id; keep it unchanged so serialized responses stay readable.
	 */
	private static final long serialVersionUID = 4748211769241242122L;

	/** 
	 * 错误描述
	 */
	@ApiField("biz_error_desc")
	private String bizErrorDesc;

	/** 
	 * 返回的数据内容
	 */
	@ApiField("data")
	private TbkLinkDTO data;

	/** 
	 * 请求响应说明
	 */
	@ApiField("result_msg")
	private String resultMsg;

	/**
	 * Error text set by the API alongside the overall result; individual list entries carry their
	 * own code and msg as well.
	 */
	public void setBizErrorDesc(String bizErrorDesc) {
		this.bizErrorDesc = bizErrorDesc;
	}
	public String getBizErrorDesc( ) {
		return this.bizErrorDesc;
	}

	public void setData(TbkLinkDTO data) {
		this.data = data;
	}
	/**
	 * Entry point to the results: a caller goes from data to itemUrlList or materialUrlList, then
	 * to each entry's linkInfoDto and promotionInfoDto.
	 */
	public TbkLinkDTO getData( ) {
		return this.data;
	}

	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}
	public String getResultMsg( ) {
		return this.resultMsg;
	}

	

/**
 * 商品链接结果
 *
 */
public static class ItemLinkInfoDTO  extends TaobaoObject {

	/**
	 * Converted links for one item. It shares its four coupon fields and materialType with
	 * LinkInfoDTO but carries itemId where that class has tkBizType.
	 */
	private static final long serialVersionUID = 7848666566798659248L;

	/**
	 * 商品链接解析内容二合一
	 */
	@ApiField("coupon_full_tpwd")
	private String couponFullTpwd;

	/**
	 * 商品链接解析内容长链
	 */
	@ApiField("coupon_long_url")
	private String couponLongUrl;

	/**
	 * 商品链接解析内容淘口令
	 */
	@ApiField("coupon_short_tpwd")
	private String couponShortTpwd;

	/**
	 * 商品链接解析内容短链
	 */
	@ApiField("coupon_short_url")
	private String couponShortUrl;

	/**
	 * 淘宝商品id
	 */
	@ApiField("item_id")
	private String itemId;

	/**
	 * 输出类型
	 */
	@ApiField("material_type")
	private Long materialType;

	public String getCouponFullTpwd() {
		return this.couponFullTpwd;
	}
	public void setCouponFullTpwd(String couponFullTpwd) {
		this.couponFullTpwd = couponFullTpwd;
	}

	public String getCouponLongUrl() {
		return this.couponLongUrl;
	}
	public void setCouponLongUrl(String couponLongUrl) {
		this.couponLongUrl = couponLongUrl;
	}

	public String getCouponShortTpwd() {
		return this.couponShortTpwd;
	}
	public void setCouponShortTpwd(String couponShortTpwd) {
		this.couponShortTpwd = couponShortTpwd;
	}

	public String getCouponShortUrl() {
		return this.couponShortUrl;
	}
	public void setCouponShortUrl(String couponShortUrl) {
		this.couponShortUrl = couponShortUrl;
	}

	/**
	 * Item id as returned inside the link result, held as a String like the item_id sent in the
	 * request.
	 */
	public String getItemId() {
		return this.itemId;
	}
	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	/**
	 * materialType is a numeric Long code; this class attaches no meaning to its values.
	 */
	public Long getMaterialType() {
		return this.materialType;
	}
	public void setMaterialType(Long materialType) {
		this.materialType = materialType;
	}

}
	
	

	
/**
 * 商品推广信息
 *
 */
public static class ItemPromotionInfoDTO  extends TaobaoObject {

	/**
	 * Commission details for an item entry, with the same two String fields as
	 * MaterialPromotionInfoDTO.
	 */
	private static final long serialVersionUID = 6185441887816468437L;

	/**
	 * 佣金比例
	 */
	@ApiField("commission_rate")
	private String commissionRate;

	/**
	 * 佣金类型
	 */
	@ApiField("commission_type")
	private String commissionType;

	/**
	 * The rate stays a String; no numeric parsing happens here, so callers must convert it
	 * themselves before doing arithmetic.
	 */
	public String getCommissionRate() {
		return this.commissionRate;
	}
	public void setCommissionRate(String commissionRate) {
		this.commissionRate = commissionRate;
	}

	public String getCommissionType() {
		return this.commissionType;
	}
	public void setCommissionType(String commissionType) {
		this.commissionType = commissionType;
	}

}
	
	

	
/**
 * 商品链接结果列表项
 *
 */
public static class ItemUrlList  extends TaobaoObject {

	/**
	 * One entry of itemUrlList, holding the outcome of converting one requested item.
	 */
	private static final long serialVersionUID = 3358595952361343251L;

	/**
	 * 返回的错误码
	 */
	@ApiField("code")
	private Long code;

	/**
	 * 输入商品id
	 */
	@ApiField("input_item_id")
	private String inputItemId;

	/**
	 * Mapped from the nested link_info_dto object into ItemLinkInfoDTO; the same key in
	 * MaterialUrlList maps to LinkInfoDTO instead.
	 */
	@ApiField("link_info_dto")
	private ItemLinkInfoDTO linkInfoDto;

	/**
	 * 返回的错误码描述
	 */
	@ApiField("msg")
	private String msg;

	/**
	 * Nested promotion_info_dto object with the commission rate and type for this item.
	 */
	@ApiField("promotion_info_dto")
	private ItemPromotionInfoDTO promotionInfoDto;

	/**
	 * code and msg describe this entry only, so one item can fail while others in the same list
	 * succeed.
	 */
	public Long getCode() {
		return this.code;
	}
	public void setCode(Long code) {
		this.code = code;
	}

	/**
	 * Echoes the item id the request sent in LkItemDTO.itemId, which lets a caller match each
	 * entry to its input.
	 */
	public String getInputItemId() {
		return this.inputItemId;
	}
	public void setInputItemId(String inputItemId) {
		this.inputItemId = inputItemId;
	}

	public ItemLinkInfoDTO getLinkInfoDto() {
		return this.linkInfoDto;
	}
	public void setLinkInfoDto(ItemLinkInfoDTO linkInfoDto) {
		this.linkInfoDto = linkInfoDto;
	}

	public String getMsg() {
		return this.msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}

	public ItemPromotionInfoDTO getPromotionInfoDto() {
		return this.promotionInfoDto;
	}
	public void setPromotionInfoDto(ItemPromotionInfoDTO promotionInfoDto) {
		this.promotionInfoDto = promotionInfoDto;
	}

}
	

/**
 * 物料链接结果
 *
 */
public static class LinkInfoDTO  extends TaobaoObject {

	/**
	 * Converted links for one material URL, with the same coupon fields as ItemLinkInfoDTO plus a
	 * numeric business type tkBizType.
	 */
	private static final long serialVersionUID = 4794288546397736371L;

	/**
	 * 解析内容二合一
	 */
	@ApiField("coupon_full_tpwd")
	private String couponFullTpwd;

	/**
	 * 内容长链
	 */
	@ApiField("coupon_long_url")
	private String couponLongUrl;

	/**
	 * 内容淘口令
	 */
	@ApiField("coupon_short_tpwd")
	private String couponShortTpwd;

	/**
	 * 内容短链
	 */
	@ApiField("coupon_short_url")
	private String couponShortUrl;

	/**
	 * 输出类型
	 */
	@ApiField("material_type")
	private Long materialType;

	/**
	 * 业务类型
	 */
	@ApiField("tk_biz_type")
	private Long tkBizType;

	public String getCouponFullTpwd() {
		return this.couponFullTpwd;
	}
	public void setCouponFullTpwd(String couponFullTpwd) {
		this.couponFullTpwd = couponFullTpwd;
	}

	public String getCouponLongUrl() {
		return this.couponLongUrl;
	}
	public void setCouponLongUrl(String couponLongUrl) {
		this.couponLongUrl = couponLongUrl;
	}

	public String getCouponShortTpwd() {
		return this.couponShortTpwd;
	}
	public void setCouponShortTpwd(String couponShortTpwd) {
		this.couponShortTpwd = couponShortTpwd;
	}

	public String getCouponShortUrl() {
		return this.couponShortUrl;
	}
	public void setCouponShortUrl(String couponShortUrl) {
		this.couponShortUrl = couponShortUrl;
	}

	public Long getMaterialType() {
		return this.materialType;
	}
	public void setMaterialType(Long materialType) {
		this.materialType = materialType;
	}

	/**
	 * tkBizType is a raw Long with no mapping to named values in this class.
	 */
	public Long getTkBizType() {
		return this.tkBizType;
	}
	public void setTkBizType(Long tkBizType) {
		this.tkBizType = tkBizType;
	}

}
	
	

/**
 * 物料推广信息
 *
 */
public static class MaterialPromotionInfoDTO  extends TaobaoObject {

	/**
	 * Commission details for a material entry; both values stay as Strings, as in
	 * ItemPromotionInfoDTO.
	 */
	private static final long serialVersionUID = 6311221563912587349L;

	/**
	 * 佣金比例
	 */
	@ApiField("commission_rate")
	private String commissionRate;

	/**
	 * 佣金类型
	 */
	@ApiField("commission_type")
	private String commissionType;

	public String getCommissionRate() {
		return this.commissionRate;
	}
	public void setCommissionRate(String commissionRate) {
		this.commissionRate = commissionRate;
	}

	public String getCommissionType() {
		return this.commissionType;
	}
	public void setCommissionType(String commissionType) {
		this.commissionType = commissionType;
	}

}
	
	

/**
 * 素材链接结果
 *
 */
public static class MaterialUrlList  extends TaobaoObject {

	/**
	 * One entry of materialUrlList, holding the outcome of converting one requested material URL.
	 */
	private static final long serialVersionUID = 3776379853944575894L;

	/**
	 * 返回的错误码
	 */
	@ApiField("code")
	private Long code;

	/**
	 * 输入物料url
	 */
	@ApiField("input_material_url")
	private String inputMaterialUrl;

	/**
	 * Mapped from link_info_dto into LinkInfoDTO rather than the item-side link type.
	 */
	@ApiField("link_info_dto")
	private LinkInfoDTO linkInfoDto;

	/**
	 * 返回的错误码描述
	 */
	@ApiField("msg")
	private String msg;

	@ApiField("promotion_info_dto")
	private MaterialPromotionInfoDTO promotionInfoDto;

	/**
	 * As with item entries, code and msg report on this material entry alone.
	 */
	public Long getCode() {
		return this.code;
	}
	public void setCode(Long code) {
		this.code = code;
	}

	/**
	 * Echoes the URL the request sent in LkMaterialDTO.materialUrl, so each result can be matched
	 * to its input.
	 */
	public String getInputMaterialUrl() {
		return this.inputMaterialUrl;
	}
	public void setInputMaterialUrl(String inputMaterialUrl) {
		this.inputMaterialUrl = inputMaterialUrl;
	}

	public LinkInfoDTO getLinkInfoDto() {
		return this.linkInfoDto;
	}
	public void setLinkInfoDto(LinkInfoDTO linkInfoDto) {
		this.linkInfoDto = linkInfoDto;
	}

	public String getMsg() {
		return this.msg;
	}
	public void setMsg(String msg) {
		this.msg = msg;
	}

	public MaterialPromotionInfoDTO getPromotionInfoDto() {
		return this.promotionInfoDto;
	}
	public void setPromotionInfoDto(MaterialPromotionInfoDTO promotionInfoDto) {
		this.promotionInfoDto = promotionInfoDto;
	}

}
	
	
/**
 * 返回的数据内容
 *
 */
public static class TbkLinkDTO  extends TaobaoObject {

	/**
	 * Container for the two result lists; each list uses its own element type, ItemUrlList or
	 * MaterialUrlList.
	 */
	private static final long serialVersionUID = 8725834673523753258L;

	/**
	 * 商品链接结果返回
	 */
	@ApiListField("item_url_list")
	@ApiField("item_url_list")
	private List<ItemUrlList> itemUrlList;

	/**
	 * 物料链接返回
	 */
	@ApiListField("material_url_list")
	@ApiField("material_url_list")
	private List<MaterialUrlList> materialUrlList;

	public List<ItemUrlList> getItemUrlList() {
		return this.itemUrlList;
	}
	public void setItemUrlList(List<ItemUrlList> itemUrlList) {
		this.itemUrlList = itemUrlList;
	}

	/**
	 * Built from material_url_list the same way, with MaterialUrlList elements.
	 */
	public List<MaterialUrlList> getMaterialUrlList() {
		return this.materialUrlList;
	}
	public void setMaterialUrlList(List<MaterialUrlList> materialUrlList) {
		this.materialUrlList = materialUrlList;
	}

}
	
}
