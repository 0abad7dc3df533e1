/*
 * Holds the event-name strings that callers pass as eventName to SensorsBuryPointService, one for
 * each business event: login, registration, pre-registration, search results, account binding,
 * link conversion, official-account binding and unbinding, card activation, and group enter and
 * exit.
 */
package com.zalvilor.commbiz.service.buryPoint;

/**
 * Only the string values reach the analytics client. Changing a value changes the event name
 * recorded from then on, while renaming a constant changes only the code.
 */
public class SensorsConstans {

	/**用户登录*/
	public static final String User_Login = "login_result";
	
	/**用户注册*/
	public static final String User_REGISTER = "register_result";
	
	/**搜索结果返回*/
	public static  final String SEARCHER_PROD="search_result_return";
	
	/**绑定淘宝授权*/
	public static final String tbAccountBind = "taobao_account_bind";
	/**绑定支付宝*/
	public static final String aliAccountBind = "alipay_account_bind";
	
	/**绑定微信*/
	public static final String wxAccountBind = "wechat_account_bind";
	
	/**转链*/
	public static final String linkTransCount = "link_trans_count";
	
	
	/**公众号绑定*/
	public static final String OFFICIAL_ACCOUNT_BIND = "official_account_bind";
	
	/**公众号解绑*/
	public static final String OFFICIAL_ACCOUNT_UN_BIND = "official_account_un_bind";
	
	/**推送领取花享卡事件*/
	public static final String ADD_SHARE_CARD_ACTIVE = "add_share_card_active";
	
	/**用户预注册*/
	public static final String USER_PRE_REGISTER = "register_pre_result";
	
	
	/**用户进群*/
	public static final String CROWD_USER_ENTER = "enter_wechat_group";
	
	/**用户退群*/
	public static final String CROWD_USER_EXIT = "exit_wechat_group";

	/**绑定京东授权*/
	public static final String jdAuthBind = "jingdong_account_bind";
}
