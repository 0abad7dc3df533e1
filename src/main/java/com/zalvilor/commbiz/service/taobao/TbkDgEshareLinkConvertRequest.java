/*
 * Holds the parameters for the taobao.tbk.dg.eshare.link.convert call and turns them into the text
 * map the Taobao client sends. The item and material inputs are each stored as one string, either
 * as given or as JSON built from a list of the nested DTOs. getTextParams gathers the four values
 * under their wire names plus any user-defined parameters, and getResponseClass tells the client
 * to parse the reply into TbkDgEshareLinkConvertResponse.
 */
package com.zalvilor.commbiz.service.taobao;

import com.taobao.api.ApiRuleException;
import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.TaobaoObject;
import com.taobao.api.internal.mapping.ApiField;
import com.taobao.api.internal.util.TaobaoHashMap;
import com.taobao.api.internal.util.json.JSONWriter;

import java.util.List;
import java.util.Map;

/**
 * TOP API: taobao.tbk.dg.eshare.link.convert request
 */
public class TbkDgEshareLinkConvertRequest extends BaseTaobaoRequest<TbkDgEshareLinkConvertResponse> {
	

	/** 
	 * 媒体pid对应的广告位id
	 */
	private Long adzoneId;

	/** 
	 * 商品信息请求参数
	 */
	private String itemDto;

	/** 
	 * 物料信息请求参数
	 */
	private String materialDto;

	/** 
	 * 渠道关系id
	 */
	private String relationId;

	public void setAdzoneId(Long adzoneId) {
		this.adzoneId = adzoneId;
	}

	public Long getAdzoneId() {
		return this.adzoneId;
	}

	/**
	 * Stores the text exactly as given, with no serialization, so it reaches item_dto unchanged.
	 */
	public void setItemDto(String itemDto) {
		this.itemDto = itemDto;
	}
	
	/**
	 * 设置 商品信息请求参数，序列化为JSON
	 */
	public void setItemDto(List<LkItemDTO> itemDto) {
		// Turns the list into one JSON string; both setItemDto overloads write the same field, so
		// whichever is called last decides what is sent.
		this.itemDto = new JSONWriter(false,true).write(itemDto);
	}

	public String getItemDto() {
		return this.itemDto;
	}

	public void setMaterialDto(String materialDto) {
		this.materialDto = materialDto;
	}
	
	/**
	 * 设置 物料信息请求参数，序列化为JSON
	 */
	public void setMaterialDto(List<LkMaterialDTO> materialDto) {
		// Works like the list form of setItemDto: the list becomes JSON text and replaces any
		// value set earlier through either setter.
		this.materialDto = new JSONWriter(false,true).write(materialDto);
	}

	public String getMaterialDto() {
		return this.materialDto;
	}

	public void setRelationId(String relationId) {
		this.relationId = relationId;
	}

	public String getRelationId() {
		return this.relationId;
	}

	@Override
	public String getApiMethodName() {
		return "taobao.tbk.dg.eshare.link.convert";
	}

	@Override
	public Map<String, String> getTextParams() {
		// Keys are the snake_case wire names, not the Java field names, so renaming a field here
		// changes the request the server receives.
		TaobaoHashMap txtParams = new TaobaoHashMap();
		txtParams.put("adzone_id", this.adzoneId);
		txtParams.put("item_dto", this.itemDto);
		txtParams.put("material_dto", this.materialDto);
		txtParams.put("relation_id", this.relationId);
		// User-defined parameters are added after the four fixed keys, so an entry with the same
		// name replaces the value put above.
		if(this.udfParams != null) {
			txtParams.putAll(this.udfParams);
		}
		return txtParams;
	}

	public Class<TbkDgEshareLinkConvertResponse> getResponseClass() {
		return TbkDgEshareLinkConvertResponse.class;
	}

	/**
	 * Runs no validation, so a request with some or all fields unset is passed on as it is.
	 */
	public void check() throws ApiRuleException {
		
	}
	
	/**
 * 商品信息列表
 *
 */
public static class LkItemDTO  extends TaobaoObject {

	/**
	 * Fixed serialization id for this TaobaoObject; changing it stops earlier serialized instances
	 * from being read back.
	 */
	private static final long serialVersionUID = 7113159614932727737L;

	/**
	 * 商品id
	 */
	@ApiField("item_id")
	private String itemId;

	public String getItemId() {
		return this.itemId;
	}
	public void setItemId(String itemId) {
		this.itemId = itemId;
	}
	
}
	
	
	/**
 * 物料信息
 *
 */
public static class LkMaterialDTO  extends TaobaoObject {

	private static final long serialVersionUID = 6293663556495244111L;

	/**
	 * 推广物料url
	 */
	@ApiField("material_url")
	private String materialUrl;

	public String getMaterialUrl() {
		return this.materialUrl;
	}
	public void setMaterialUrl(String materialUrl) {
		this.materialUrl = materialUrl;
	}
	
}
	
}
