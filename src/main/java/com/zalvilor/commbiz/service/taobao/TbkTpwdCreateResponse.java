package com.zalvilor.commbiz.service.taobao;

import com.taobao.api.TaobaoObject;
import com.taobao.api.TaobaoResponse;
import com.taobao.api.internal.mapping.ApiField;

/**
 * TOP API: taobao.tbk.tpwd.create response.
 */
public class TbkTpwdCreateResponse extends TaobaoResponse {

	private static final long serialVersionUID = 2318403796421807734L;

	@ApiField("data")
	private MapData data;

	public void setData(MapData data) {
		this.data = data;
	}
	public MapData getData( ) {
		return this.data;
	}

	/**
	 * The created password (model) and its short link (url).
	 */
	public static class MapData extends TaobaoObject {

		private static final long serialVersionUID = 6642127431573059521L;

		/** The password, with one symbol at each end. */
		@ApiField("model")
		private String model;

		/** Short link of the password. */
		@ApiField("url")
		private String url;

		public String getModel() {
			return this.model;
		}

		public void setModel(String model) {
			this.model = model;
		}
		public String getUrl() {
			return this.url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

	}

}
