package com.zalvilor.taobao.response;

import com.taobao.api.TaobaoObject;
import com.taobao.api.TaobaoResponse;
import com.taobao.api.internal.mapping.ApiField;

/**
 * TOP API: alibaba.matrix.tcp.outer.transportdeeplink response.
 */
public class AlibabaMatrixTcpOuterTransportdeeplinkResponse extends TaobaoResponse {

	private static final long serialVersionUID = 6027419853304871195L;

	@ApiField("result")
	private Result result;

	public void setResult(Result result) {
		this.result = result;
	}
	public Result getResult( ) {
		return this.result;
	}

	/**
	 * The service's answer; model is null when it made no link.
	 */
	public static class Result extends TaobaoObject {

		private static final long serialVersionUID = 1L;

		/**
		 * The deep link carried over to the relation id.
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
