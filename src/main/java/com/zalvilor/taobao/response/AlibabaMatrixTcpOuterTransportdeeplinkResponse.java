/*
 * Maps the transportdeeplink reply by reusing AlibabaMatrixTcpOuterGetdeeplinkResponse.Result, so
 * the link is read as getResult().getModel(), and changing that class changes both responses.
 */
package com.zalvilor.taobao.response;

import com.taobao.api.TaobaoResponse;
import com.taobao.api.internal.mapping.ApiField;

/**
 * TOP API: alibaba.matrix.tcp.outer.transportdeeplink response.
 */
public class AlibabaMatrixTcpOuterTransportdeeplinkResponse extends TaobaoResponse {

	private static final long serialVersionUID = 6027419853304871195L;

	@ApiField("result")
	private AlibabaMatrixTcpOuterGetdeeplinkResponse.Result result;

	public void setResult(AlibabaMatrixTcpOuterGetdeeplinkResponse.Result result) {
		this.result = result;
	}
	public AlibabaMatrixTcpOuterGetdeeplinkResponse.Result getResult( ) {
		return this.result;
	}

}
