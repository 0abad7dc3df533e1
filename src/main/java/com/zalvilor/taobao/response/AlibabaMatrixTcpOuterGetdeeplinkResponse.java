package com.zalvilor.taobao.response;

import com.taobao.api.TaobaoObject;
import com.taobao.api.TaobaoResponse;
import com.taobao.api.internal.mapping.ApiField;

/**
 * TOP API: alibaba.matrix.tcp.outer.getdeeplink response.
 */
public class AlibabaMatrixTcpOuterGetdeeplinkResponse extends TaobaoResponse {

	private static final long serialVersionUID = 3391046725580716204L;

	@ApiField("result")
	private Result result;

	public void setResult(Result result) {
		this.result = result;
	}
	public Result getResult( ) {
		return this.result;
	}

	/**
	 * The service's answer; model is null when it made no link. The transportdeeplink answer has
	 * the same shape.
	 */
	public static class Result extends TaobaoObject {

		private static final long serialVersionUID = 1L;

		/**
		 * The deep link.
		 */
		@ApiField("model")
		private String model;

		public String getModel() {
			return this.model;
		}

		public void setModel(String model) {
			this.model = model;
		}
	}

}
