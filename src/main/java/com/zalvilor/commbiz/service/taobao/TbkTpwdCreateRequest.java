package com.zalvilor.commbiz.service.taobao;

import com.taobao.api.ApiRuleException;
import com.taobao.api.BaseTaobaoRequest;
import com.taobao.api.internal.util.TaobaoHashMap;

import java.util.Map;

/**
 * TOP API: taobao.tbk.tpwd.create request (creates a Taobao password for a url).
 */
public class TbkTpwdCreateRequest extends BaseTaobaoRequest<TbkTpwdCreateResponse> {

	/** The link the password opens. */
	private String url;

	/** Picture shown with the password. */
	private String logo;

	/** Text shown with the password. */
	private String text;

	public void setUrl(String url) {
		this.url = url;
	}
	public String getUrl() {
		return this.url;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}
	public String getLogo() {
		return this.logo;
	}

	public void setText(String text) {
		this.text = text;
	}
	public String getText() {
		return this.text;
	}

	public String getApiMethodName() {
		return "taobao.tbk.tpwd.create";
	}

	public Map<String, String> getTextParams() {
		TaobaoHashMap txtParams = new TaobaoHashMap();
		txtParams.put("url", this.url);
		txtParams.put("logo", this.logo);
		txtParams.put("text", this.text);
		if(this.udfParams != null) {
			txtParams.putAll(this.udfParams);
		}
		return txtParams;
	}

	public Class<TbkTpwdCreateResponse> getResponseClass() {
		return TbkTpwdCreateResponse.class;
	}

	public void check() throws ApiRuleException {
	}

}
