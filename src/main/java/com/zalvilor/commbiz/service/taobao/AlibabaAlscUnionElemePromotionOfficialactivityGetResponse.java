/*
 * Holds the parsed reply of the official-activity query. The SDK maps the top-level data, message
 * and result_code keys into the fields named by each @ApiField, and data in turn holds an
 * ActivityPromotionDto whose link key yields a PromotionLink. Reading a result therefore goes from
 * the response to getData and then to getLink, and each step is null when the reply omits that
 * key. The nested classes only carry values and neither check nor derive anything.
 */
package com.zalvilor.commbiz.service.taobao;

import com.taobao.api.TaobaoObject;
import com.taobao.api.TaobaoResponse;
import com.taobao.api.internal.mapping.ApiField;

/**
 * TOP API: alibaba.alsc.union.eleme.promotion.officialactivity.get response.
 */
public class AlibabaAlscUnionElemePromotionOfficialactivityGetResponse extends TaobaoResponse {

	private static final long serialVersionUID = 1877694265474363848L;

	/** 
 * data
	 */
	@ApiField("data")
	private ActivityPromotionDto data;

	/** 
 * message
	 */
	@ApiField("message")
	private String message;

	/** 
 * result_code
	 */
	@ApiField("result_code")
	private Long resultCode;

	public void setData(ActivityPromotionDto data) {
		this.data = data;
	}
	/**
	 * Null when the reply has no data key, so check it before calling getLink or any other getter
	 * on it.
	 */
	public ActivityPromotionDto getData( ) {
		return this.data;
	}

	public void setMessage(String message) {
		this.message = message;
	}
	public String getMessage( ) {
		return this.message;
	}

	public void setResultCode(Long resultCode) {
		this.resultCode = resultCode;
	}
	/**
	 * result_code is read from this reply's own body and is stored apart from the error fields
	 * that TaobaoResponse holds, so a caller that wants the body's status reads it here.
	 */
	public Long getResultCode( ) {
		return this.resultCode;
	}
	/**
	 * 活动推广信息
	 *
	 */
	public static class PromotionLink extends TaobaoObject {

		private static final long serialVersionUID = 4757547639623992968L;

		/**
		 * 支付宝小程序跳转地址
		 */
		@ApiField("alipay_mini_url")
		private String alipayMiniUrl;

		/**
		 * APP跳转地址(deeplink)
		 */
		@ApiField("ele_scheme_url")
		private String eleSchemeUrl;

		/**
		 * H5跳转链接
		 */
		@ApiField("h5_url")
		private String h5Url;

		/**
		 * Filled from the mini_qrcode key; it carries no description, and like the other link
		 * fields it is a plain string that stays null when the key is absent.
		 */
		@ApiField("mini_qrcode")
		private String miniQrcode;

		/**
		 * 活动页面截图资料
		 */
		@ApiField("picture")
		private String picture;

		/**
		 * 淘宝小程序二维码: null为不含二维码 | string 为含二维码
		 */
		@ApiField("tb_mini_qrcode")
		private String tbMiniQrcode;

		/**
		 * 淘宝二维码: null为不含二维码 | string 为含二维码
		 */
		@ApiField("tb_qr_code")
		private String tbQrCode;

		/**
		 * 微信小程序appId
		 */
		@ApiField("wx_appid")
		private String wxAppid;

		/**
		 * 微信小程序path
		 */
		@ApiField("wx_path")
		private String wxPath;

		/**
		 * taobao链接
		 */
		@ApiField("tb_scheme_url")
		private String tbSchemeUrl;

		/**
		 * taobao口令
		 */
		@ApiField("taobao_word")
		private String taobaoWord;

		/**
		 * 完整taobao专属口令
		 */
		@ApiField("full_taobao_word")
		private String fullTaobaoWord;

		public String getAlipayMiniUrl() {
			return this.alipayMiniUrl;
		}

		public void setAlipayMiniUrl(String alipayMiniUrl) {
			this.alipayMiniUrl = alipayMiniUrl;
		}
		public String getEleSchemeUrl() {
			return this.eleSchemeUrl;
		}

		public void setEleSchemeUrl(String eleSchemeUrl) {
			this.eleSchemeUrl = eleSchemeUrl;
		}
		public String getH5Url() {
			return this.h5Url;
		}

		public void setH5Url(String h5Url) {
			this.h5Url = h5Url;
		}
		public String getMiniQrcode() {
			return this.miniQrcode;
		}

		public void setMiniQrcode(String miniQrcode) {
			this.miniQrcode = miniQrcode;
		}
		public String getPicture() {
			return this.picture;
		}

		public void setPicture(String picture) {
			this.picture = picture;
		}
		public String getTbMiniQrcode() {
			return this.tbMiniQrcode;
		}

		public void setTbMiniQrcode(String tbMiniQrcode) {
			this.tbMiniQrcode = tbMiniQrcode;
		}
		public String getTbQrCode() {
			return this.tbQrCode;
		}

		public void setTbQrCode(String tbQrCode) {
			this.tbQrCode = tbQrCode;
		}
		public String getWxAppid() {
			return this.wxAppid;
		}

		public void setWxAppid(String wxAppid) {
			this.wxAppid = wxAppid;
		}
		public String getWxPath() {
			return this.wxPath;
		}

		public void setWxPath(String wxPath) {
			this.wxPath = wxPath;
		}
		public String getTbSchemeUrl() {
			return this.tbSchemeUrl;
		}

		public void setTbSchemeUrl(String tbSchemeUrl) {
			this.tbSchemeUrl = tbSchemeUrl;
		}
		public String getTaobaoWord() {
			return this.taobaoWord;
		}

		public void setTaobaoWord(String taobaoWord) {
			this.taobaoWord = taobaoWord;
		}
		public String getFullTaobaoWord() {
			return this.fullTaobaoWord;
		}

		public void setFullTaobaoWord(String fullTaobaoWord) {
			this.fullTaobaoWord = fullTaobaoWord;
		}

	}

	/**
	 * 活动信息
	 *
	 */
	public static class ActivityPromotionDto extends TaobaoObject {

		private static final long serialVersionUID = 3317742248553867998L;

		/**
		 * 活动描述符
		 */
		@ApiField("description")
		private String description;

		/**
		 * 活动结束时间
		 */
		@ApiField("end_time")
		private Long endTime;

		/**
		 * 活动码ID
		 */
		@ApiField("id")
		private String id;

		/**
		 * 活动推广信息
		 */
		@ApiField("link")
		private PromotionLink link;

		/**
		 * 活动图片链接
		 */
		@ApiField("picture")
		private String picture;

		/**
		 * 活动开始时间
		 */
		@ApiField("start_time")
		private Long startTime;

		/**
		 * 活动标题
		 */
		@ApiField("title")
		private String title;

		public String getDescription() {
			return this.description;
		}

		public void setDescription(String description) {
			this.description = description;
		}
		/**
		 * Returned as the raw Long from end_time with no unit or time zone applied here, so any
		 * conversion is left to the caller, as it is for getStartTime.
		 */
		public Long getEndTime() {
			return this.endTime;
		}

		public void setEndTime(Long endTime) {
			this.endTime = endTime;
		}
		public String getId() {
			return this.id;
		}

		public void setId(String id) {
			this.id = id;
		}
		/**
		 * Returns the nested PromotionLink that holds every jump address, QR code and taobao word
		 * for this activity; it is null when the reply has no link object.
		 */
		public PromotionLink getLink() {
			return this.link;
		}

		public void setLink(PromotionLink link) {
			this.link = link;
		}
		/**
		 * This picture belongs to the activity itself and is separate from
		 * PromotionLink.getPicture, which maps the link object's own picture key.
		 */
		public String getPicture() {
			return this.picture;
		}

		public void setPicture(String picture) {
			this.picture = picture;
		}
		public Long getStartTime() {
			return this.startTime;
		}

		public void setStartTime(Long startTime) {
			this.startTime = startTime;
		}
		public String getTitle() {
			return this.title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

	}


}
