/*
 * Reports analytics events and user profiles through the injected SensorsAnalytics client, and
 * reads device and push-registration ids from request headers. Each report method calls track,
 * trackSignUp or profileSet and then flush. That sends the data at once instead of leaving it
 * queued in the client. Most methods catch and log failures, so reporting cannot break the
 * business call. The two saveOrderLog overloads declare Exception and pass failures to the caller.
 * signUpLog and setProfile call trackSignUp, which links an anonymous id to a user id, before the
 * event or profile is written.
 */
package com.zalvilor.commbiz.service.buryPoint;

import com.zalvilor.utils.JsonUtils;
import com.zalvilor.utils.StringUtil;
import com.sensorsdata.analytics.javasdk.SensorsAnalytics;

import java.util.Map;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 神策埋点数据上报服务
 */

@Component
public class SensorsBuryPointService {

	@Autowired
	private SensorsAnalytics sensorsAnalytics;
	private Logger logger = LoggerFactory.getLogger(SensorsBuryPointService.class);
	/**
	 * 通用日志上传
	 * @param userId
	 * @param eventName
	 * @param dataMap
	 */
	public void saveLog(String userId, String eventName, Map<String, Object> dataMap) {
			try {
				if(sensorsAnalytics!=null) {
					// The second argument true marks userId as a login id rather than an anonymous
					// id.
					sensorsAnalytics.track(userId, true, eventName, dataMap);
				}
				sensorsAnalytics.flush();
			} catch (Exception e) {
				e.printStackTrace();
				logger.info("神策埋点数据写入失败:{}",e.getMessage());
			}
	}
	
	/**
	 * 用户订单数据上报
	 * @param userId
	 * @param eventName
	 * @param dataMap
	 * @throws Exception 
	 */
	public void saveOrderLog(String userId, String eventName, Map<String, Object> dataMap,String itemId,String itemType) throws Exception {
		if(sensorsAnalytics!=null) {
			// Null-valued entries are removed from the caller's own map in place, so {a=1, b=null}
			// is left as {a=1} after the call. The map must be modifiable.
			dataMap.entrySet().removeIf(entry -> Objects.isNull(entry.getValue()));
			sensorsAnalytics.track(userId, true, eventName, dataMap);
			sensorsAnalytics.flush();
		}
	}
		
	/**
	 * 用户订单数据上报
	 * @param userId
	 * @param eventName
	 * @param dataMap
	 * @throws Exception
	 */
	public void saveOrderLog(String userId, String eventName, Map<String, Object> dataMap) throws Exception {
		if(sensorsAnalytics!=null) {
			sensorsAnalytics.track(userId, true, eventName, dataMap);
			sensorsAnalytics.flush();
		}
	}
	/**
	 * 用户点击转链
	 * @param userId
	 * @param isLogin
	 * @param eventName
	 * @param dataMap
	 */
	public void saveTransLinkLog(String userId, Boolean isLogin, String eventName, Map<String, Object> dataMap) {
		try {
			if(sensorsAnalytics!=null) {
				sensorsAnalytics.track(userId, isLogin, eventName, dataMap);
				sensorsAnalytics.flush();
			}
		} catch (Exception e) {
			e.printStackTrace();
			logger.info("神策埋点数据写入失败:{}",e.getMessage());
		}
	}
	/**
	 * 指定的活动数据上报
	 * @param userId
	 * @param isLogin
	 * @param eventName
	 * @param dataMap
	 */
	public void saveShareCardActive(String userId, Boolean isLogin, String eventName, Map<String, Object> dataMap) {
		try {
			if (sensorsAnalytics != null) {
				sensorsAnalytics.track(userId, isLogin, eventName, dataMap);
				sensorsAnalytics.flush();
			}
		} catch (Exception e) {
			e.printStackTrace();
			logger.info("激活花享卡神策埋点数据写入失败:{}",e.getMessage());
		}
	}
	
	/**
	 * Reports group enter and exit events. It logs before and after even when the event is
	 * skipped.
	 */
	public void saveAssessCrowdEvent(String userId, Boolean isLogin, String eventName, Map<String, Object> dataMap) {
		logger.info("社群用户进群、退群推送神策开始,userId:{},eventName:{},dataMap:{}",userId,eventName,JsonUtils.objectToJson(dataMap));
		try {
			// An empty userId skips the report silently, apart from the two log lines.
			if ((!StringUtil.isEmpty(userId)) && sensorsAnalytics != null) {
				sensorsAnalytics.track(userId, isLogin, eventName, dataMap);
				sensorsAnalytics.flush();
			}
		} catch (Exception e) {
			e.printStackTrace();
			logger.info("社群用户进群、退群事件上报失败:{}", e.getMessage());
		}
		logger.info("社群用户进群、退群推送神策结束,userId:{},eventName:{},dataMap:{}", userId,eventName, JsonUtils.objectToJson(dataMap));
	}
	
	/**
	 * 用户注册上报
	 * @param userId
	 * @param anonymousId
	 * @param isLogin
	 * @param eventName
	 * @param dataMap
	 */
	public void signUpLog(String userId,String anonymousId, Boolean isLogin, String eventName, Map<String, Object> dataMap) {
			try {
				if(sensorsAnalytics!=null) {
					// The event falls back to anonymousId only when userId is null. An empty
					// userId is kept as the distinct id.
					String distinctId =userId;
					if(userId==null ) {
						distinctId = anonymousId;
					}
					// trackSignUp links anonymousId to userId. It runs when isLogin is true or
					// userId is present, and only with a non-empty anonymousId. A null isLogin
					// throws on unboxing and is logged as a write failure.
					if((isLogin || userId!=null) && !StringUtil.isEmpty(anonymousId)) {
						sensorsAnalytics.trackSignUp(userId, anonymousId);
					}
					logger.info("神策日志10-10："+distinctId);
					sensorsAnalytics.track(distinctId, isLogin, eventName, dataMap);
					logger.info("神策日志11-11");
					sensorsAnalytics.flush();
				}
			} catch (Exception e) {
				logger.info("神策日志12-12");
				e.printStackTrace();
				logger.info("神策埋点数据写入失败:{}",e.getMessage());
			}
	}
	
	
	
	/**
	 * 设置用户属性(此方法要组装dataMap参数包)
	 * @param userId 用户唯一id
	 * @param dataMap
	 */
	public void setProfile(String userId,Map<String, Object> dataMap,String anonymousId,Boolean isLogin) {
		try {
			// A null isLogin throws on unboxing here, and the catch logs it as a write failure.
			if(isLogin && (!StringUtil.isEmpty(anonymousId))) {
				logger.info("神策日志推送trackSignUp开始:"+userId);
				sensorsAnalytics.trackSignUp(userId, anonymousId);
				logger.info("神策日志推送trackSignUp结束:"+userId);
			}
			// The profile is written only when dataMap is present. Otherwise only the sign-up link
			// and the flush happen.
			if(sensorsAnalytics!=null && dataMap!=null) {
				logger.info("神策日志推送profileSet开始:"+userId);
				sensorsAnalytics.profileSet(userId, isLogin, dataMap);
				logger.info("神策日志推送profileSet结束:"+userId);
			}
			sensorsAnalytics.flush();
		} catch (Exception e) {
			e.printStackTrace();
			logger.info("神策埋点数据写入失败:{}",e.getMessage());
		}
		
	}
	
	
	
	/**
	 * 从request中获取deviceid
	 * 去掉以000000开头的全零idfa的情况。
	 * @param request
	 * @return
	 */
	public String getDeviceId(HttpServletRequest request){
		// The IDFA header is the default id. For android the IMEI header replaces it. For example,
		// platforms "Android" with deviceImei "000000ab" falls through to deviceUUID, because the
		// check is case-insensitive and the IMEI starts with six zeros.
		String deviceId = request.getHeader("deviceIDFA");
		String platforms = request.getHeader("platforms");
		// Null platforms becomes "" so the toLowerCase call below cannot throw.
		platforms=(StringUtil.isEmpty(platforms))? "": platforms;
		if(platforms.toLowerCase().equals("android")){//android的设备id
			deviceId = request.getHeader("deviceImei");
		}
		if (StringUtil.isEmpty(deviceId)||deviceId.startsWith("000000")) {//从设备信息里没有获取到设备id，使用uuid
			deviceId = request.getHeader("deviceUUID");
		}
		// The result can still be null or empty. The caller gets it after this error log.
		if(StringUtil.isEmpty(deviceId)){
			logger.error("神策埋点数据-获取deviceId失败:{}",platforms);
		}
		return deviceId;
	}
	
	/**
	 * 获取regid
	 * @param request
	 * @return
	 */
	public String getRegisterId(HttpServletRequest request){
		String regId = request.getHeader("regid");
		// A missing or empty header gives "" rather than null.
		if(StringUtil.isEmpty(regId)){
			return "";
		}
		return regId;
	}
}
