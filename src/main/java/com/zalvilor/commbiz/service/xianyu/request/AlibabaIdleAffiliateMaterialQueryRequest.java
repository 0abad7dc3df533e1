/*
 * Builds the material search TOP call from a nested query object. MaterialsQueryVO groups an
 * ItemGuideVO of search filters, a material type and a PageRequest. The object setter writes the
 * whole tree to one JSON string, and getTextParams sends it under materials_query_vo along with
 * any user-defined parameters. The request holds only that string, so the nested objects are read
 * once, when the setter runs.
 */
package com.zalvilor.commbiz.service.xianyu.request;

import com.zalvilor.commbiz.service.xianyu.response.AlibabaIdleAffiliateMaterialQueryResponse;
import com.taobao.api.ApiRuleException;
import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.TaobaoObject;
import com.taobao.api.internal.mapping.ApiField;
import com.taobao.api.internal.util.TaobaoHashMap;
import com.taobao.api.internal.util.json.JSONWriter;

import java.util.Map;

/**
 * TOP API: alibaba.idle.affiliate.material.query request
 * 
 */
public class AlibabaIdleAffiliateMaterialQueryRequest extends BaseTaobaoRequest<AlibabaIdleAffiliateMaterialQueryResponse> {
	
	

	/**
	 * Null until a setter runs. The string and object setters share this field, so whichever runs
	 * last decides what is sent.
	 */
	private String materialsQueryVo;
	
	
	/**
	 * Lets a caller pass JSON built elsewhere. It is stored as given, with no parsing or checking
	 * here.
	 */
	public void setMaterialsQueryVo(String materialsQueryVo) {
        this.materialsQueryVo = materialsQueryVo;
    }
	public void setMaterialsQueryVo(MaterialsQueryVO materialsQueryVo) {
        // The nested ItemGuideVO and PageRequest go into the same string, so they must be set on
        // the query object before this call.
        this.materialsQueryVo = new JSONWriter(false,true).write(materialsQueryVo);
    }

    public String getMaterialsQueryVo() {
        return this.materialsQueryVo;
    }

	@Override
	public String getApiMethodName() {
		return "alibaba.idle.affiliate.material.query";
	}

	@Override
	public Map<String, String> getTextParams() {
		TaobaoHashMap txtParams = new TaobaoHashMap();
		// The single business parameter. User-defined entries added afterwards with the same key
		// replace it.
		txtParams.put("materials_query_vo", this.materialsQueryVo);
		if (udfParams != null) {
			txtParams.putAll(this.udfParams);
		}
		return txtParams;
	}

	@Override
	public Class<AlibabaIdleAffiliateMaterialQueryResponse> getResponseClass() {
		return AlibabaIdleAffiliateMaterialQueryResponse.class;
	}
    
	/**
	 * No rules are checked here, so the server receives the query exactly as built.
	 */
	@Override
	public void check() throws ApiRuleException {
		
	}
	

    /**
     * 搜索查询
     *
     */
    public static class MaterialsQueryVO extends TaobaoObject {

		private static final long serialVersionUID = 8641146271595357475L;

		/**
		 * 搜索物料请求
		 */
		@ApiField("item_guide_v_o")
		private ItemGuideVO itemGuideVO;

		/**
		 * <p>物料类型</p>
		 */
		@ApiField("material_type")
		private Long materialType;

		/**
		 * 分页请求
		 */
		@ApiField("page_request")
		private PageRequest pageRequest;

		public ItemGuideVO getItemGuideVO() {
			return this.itemGuideVO;
		}
		public void setItemGuideVO(ItemGuideVO itemGuideVO) {
			this.itemGuideVO = itemGuideVO;
		}

		public Long getMaterialType() {
			return this.materialType;
		}
		public void setMaterialType(Long materialType) {
			this.materialType = materialType;
		}

		public PageRequest getPageRequest() {
			return this.pageRequest;
		}
		public void setPageRequest(PageRequest pageRequest) {
			this.pageRequest = pageRequest;
		}

	}

    /**
     * Search filters nested in the query: two Boolean flags and five text fields, none with a
     * default or checked here. The Boolean wrappers stay null when unset, so an unset flag is
     * distinct from false.
     */
    public static class ItemGuideVO extends TaobaoObject {

		private static final long serialVersionUID = 1336395998731173898L;

		/**
		 * <p>5级优选拼团免费包邮</p>
		 */
		@ApiField("filter_level_5_yxp")
		private Boolean filterLevel5Yxp;

		/**
		 * <p>一号百选</p>
		 */
		@ApiField("filter_yhb")
		private Boolean filterYhb;

		/**
		 * <p>时间范围</p>
		 */
		@ApiField("item_publisher_time")
		private String itemPublisherTime;

		/**
		 * <p>搜索关键词</p>
		 */
		@ApiField("keyword")
		private String keyword;

		/**
		 * <p>卖家等级</p>
		 */
		@ApiField("seller_credit_level")
		private String sellerCreditLevel;

		/**
		 * <p>卖家名称</p>
		 */
		@ApiField("seller_name")
		private String sellerName;

		/**
		 * <p>页签名称</p>
		 */
		@ApiField("tab_name")
		private String tabName;

		public Boolean getFilterLevel5Yxp() {
			return this.filterLevel5Yxp;
		}
		public void setFilterLevel5Yxp(Boolean filterLevel5Yxp) {
			this.filterLevel5Yxp = filterLevel5Yxp;
		}

		public Boolean getFilterYhb() {
			return this.filterYhb;
		}
		public void setFilterYhb(Boolean filterYhb) {
			this.filterYhb = filterYhb;
		}

		public String getItemPublisherTime() {
			return this.itemPublisherTime;
		}
		public void setItemPublisherTime(String itemPublisherTime) {
			this.itemPublisherTime = itemPublisherTime;
		}

		public String getKeyword() {
			return this.keyword;
		}
		public void setKeyword(String keyword) {
			this.keyword = keyword;
		}

		public String getSellerCreditLevel() {
			return this.sellerCreditLevel;
		}
		public void setSellerCreditLevel(String sellerCreditLevel) {
			this.sellerCreditLevel = sellerCreditLevel;
		}

		public String getSellerName() {
			return this.sellerName;
		}
		public void setSellerName(String sellerName) {
			this.sellerName = sellerName;
		}

		public String getTabName() {
			return this.tabName;
		}
		public void setTabName(String tabName) {
			this.tabName = tabName;
		}

	}

    /**
     * Paging settings for the search. Both values are Long objects with no default, so they stay
     * null unless set, and nothing here checks their range.
     */
    public static class PageRequest extends TaobaoObject {

		private static final long serialVersionUID = 2582278155977729516L;

		/**
		 * <p>分页页码</p>
		 */
		@ApiField("page_num")
		private Long pageNum;

		/**
		 * <p>每页大小</p>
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

}
