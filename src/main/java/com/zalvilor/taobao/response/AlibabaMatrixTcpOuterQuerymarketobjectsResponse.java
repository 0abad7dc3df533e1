/*
 * Maps the querymarketobjects reply. The SDK parses result into Result, whose model is a
 * PageResult whose list holds MarketObject entries. A page is read as
 * getResult().getModel().getList(). Each level stays null when the reply lacks that part, so
 * callers should check every step.
 */
package com.zalvilor.taobao.response;

import com.taobao.api.TaobaoObject;
import com.taobao.api.TaobaoResponse;
import com.taobao.api.internal.mapping.ApiField;
import com.taobao.api.internal.mapping.ApiListField;

import java.util.List;

/**
 * TOP API: alibaba.matrix.tcp.outer.querymarketobjects response.
 */
public class AlibabaMatrixTcpOuterQuerymarketobjectsResponse extends TaobaoResponse {

	private static final long serialVersionUID = 7712093548816203374L;

	@ApiField("result")
	private Result result;

	public void setResult(Result result) {
		this.result = result;
	}
	public Result getResult( ) {
		return this.result;
	}

	/**
	 * The service's answer; model holds the page asked for.
	 */
	public static class Result extends TaobaoObject {

		private static final long serialVersionUID = 1L;

		@ApiField("model")
		private PageResult model;

		public PageResult getModel() {
			return this.model;
		}

		public void setModel(PageResult model) {
			this.model = model;
		}
	}

	/**
	 * One page of market objects.
	 */
	public static class PageResult extends TaobaoObject {

		private static final long serialVersionUID = 1L;

		@ApiListField("list")
		@ApiField("item")
		private List<MarketObject> list;

		public List<MarketObject> getList() {
			return this.list;
		}

		public void setList(List<MarketObject> list) {
			this.list = list;
		}
	}

	/**
	 * One market object (a live goods item): its id, title and picture.
	 */
	public static class MarketObject extends TaobaoObject {

		private static final long serialVersionUID = 1L;

		/**
		 * objectId is kept as a String exactly as the reply gives it.
		 */
		@ApiField("object_id")
		private String objectId;

		@ApiField("title")
		private String title;

		@ApiField("pic_url")
		private String picUrl;

		public String getObjectId() {
			return this.objectId;
		}

		public void setObjectId(String objectId) {
			this.objectId = objectId;
		}

		public String getTitle() {
			return this.title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getPicUrl() {
			return this.picUrl;
		}

		public void setPicUrl(String picUrl) {
			this.picUrl = picUrl;
		}
	}

}
