/*
 * Resolves dictionary entries, stored as JSON text, through three tiers: an in-process map with a
 * per-key expiry, then Redis, then the remote dictionary service via commDictFeign. Each hit is
 * written back to the faster tiers. getDict is the core lookup, and findDictByTypeAndName,
 * getDictValue and getOperatorScale wrap its CommDictDTO result. findDictByType caches whole type
 * lists in Redis only. The static maps are shared by every instance in the process. Position-id
 * lookups go straight to the remote service with no caching and turn failures into null.
 */
package com.zalvilor.commbiz.service;

import com.zalvilor.pojo.CommDictDTO;
import com.zalvilor.utils.JsonResult;
import com.zalvilor.utils.JsonUtils;
import com.zalvilor.utils.StringUtil;
import com.netflix.hystrix.contrib.javanica.annotation.HystrixCommand;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service("com.zalvilor.commbiz.service.CommDictService")
public class CommDictService extends CommDictServiceBreak {
	@Autowired
	private CommBizRedisGoodsService	redisService;
	@Autowired
	private CommDictFeign			    commDictFeign;
	private static final Logger		    log					= LoggerFactory.getLogger(CommDictService.class);

	/**
	 * Local copy of dictionary JSON, keyed like the Redis key; TIME_MAP holds each entry's expiry
	 * in epoch millis. LOCAL_CACHE_MINUTES is the local lifetime in minutes: 1 * 60 * 1000 = 60000 ms.
	 */
	private static volatile Long	    INVALID_MAP_TIME	= 0L;
	private static Long 				LOCAL_CACHE_MINUTES=1L;
	/**
	 * Entries leave this map only when a remote lookup finds nothing. An expired entry stays here
	 * until it is refreshed or removed that way.
	 */
	private static volatile Map<String, String>	DICT_MAP			= new ConcurrentHashMap<String, String>(200);

	private static volatile Map<String, Long>	TIME_MAP			= new ConcurrentHashMap<String, Long>(200);

	/**
	 * Both an absent entry and a caught RestRequestException give status 503, told apart only by
	 * the message text.
	 */
	public JsonResult findDictByTypeAndName(String type, String name) {
		JsonResult result = null;
		try {
			CommDictDTO dto = getDict(type, name);
			if (dto != null) {
				result = JsonResult.ok(dto);
			} else {
				result = JsonResult.build(503, "字典不存在");
			}
		} catch (RestRequestException e) {
			e.printStackTrace();
			result = JsonResult.build(503, "服务异常");
		}
		return result;
	}

	/**
	 * Caches the raw list JSON in Redis under "COMM_DICT_LIST:" plus the type. There is no local
	 * map tier on this path.
	 */
	public JsonResult findDictByType(String type) {
		JsonResult result = null;
		try {
			String key = "COMM_DICT_LIST:" + type;
			String typeListJson = redisService.get(key);
			if (typeListJson == null) {
				// A non-200 or data-less remote answer is returned as is and nothing is cached, so
				// the next call asks the remote service again.
				result = commDictFeign.queryCommDict(type);
				if (result.getStatus() == 200 && result.getData() != null) {
					typeListJson = JsonUtils.objectToJson(result.getData());
					// The remote data is round-tripped through JSON, so the caller gets a
					// List<CommDictDTO> on a miss just as on a Redis hit.
					result.setData(JsonUtils.jsonToList(typeListJson, CommDictDTO.class));
					// 180 is passed as the expiry, in whatever unit redisService.set uses.
					redisService.set(key, typeListJson, 3 * 60L);
				}
			} else {
				// 反序列化字典列表
				List<CommDictDTO> commDictList = JsonUtils.jsonToList(typeListJson, CommDictDTO.class);
				result = JsonResult.ok(commDictList);
			}


		} catch (RestRequestException e) {
			e.printStackTrace();
			result = JsonResult.build(503, "服务异常");
		}
		return result;
	}

	/**
	 * Reads the entry as a percentage and returns it as a fraction: "85" gives 0.85, and "12.345"
	 * gives 0.12345 cut down to 0.12. An empty value counts as "100" and gives 1.00. A missing
	 * entry or a non-200 result leaves the default 1. A non-numeric value makes new BigDecimal
	 * throw NumberFormatException, which is not caught here.
	 */
	public BigDecimal getOperatorScale() {
		JsonResult commRst = this.findDictByTypeAndName("operator_commission_scale", "scale");
		BigDecimal operatorScale = new BigDecimal(1D);
		if (commRst.getStatus() == 200 && commRst.getData() != null) {
			CommDictDTO commDictDTO = (CommDictDTO) commRst.getData();
			String val = commDictDTO.getValue();
			val = StringUtil.isEmpty(val) ? "100" : val;// 默认值
			operatorScale = new BigDecimal(val);
			// Dividing by 100 always has a finite decimal result, so divide without a scale cannot
			// throw here. ROUND_DOWN then truncates and never rounds up.
			operatorScale = operatorScale.divide(new BigDecimal(100D)).setScale(2, BigDecimal.ROUND_DOWN);// 默认1
		}
		return operatorScale;

	}

	/**
	 * Returns null when no tier has the entry or when a RestRequestException is caught. Cached
	 * text is parsed again on every call.
	 */
	public CommDictDTO getDict(String type, String name) {
		CommDictDTO dto = null;
		try {
			String key = "COMM_DICT_OBJ:" + type + "_" + name;
			String commDictStr = DICT_MAP.get(key);
			Long invalidTime=TIME_MAP.get(key);
			// A missing or past expiry time makes the local text count as a miss even if the map
			// still holds it.
			if(invalidTime==null||System.currentTimeMillis()>invalidTime) {
				commDictStr=null;
			}
			// Empty text, not only null, falls through to Redis.
			if (StringUtil.isEmpty(commDictStr)) {
				commDictStr = redisService.get(key);
				if(!StringUtil.isEmpty(commDictStr)) {
					// A Redis hit renews the local copy for LOCAL_CACHE_MINUTES minutes.
					DICT_MAP.put(key, commDictStr);
					TIME_MAP.put(key, (System.currentTimeMillis()+(LOCAL_CACHE_MINUTES*60*1000)));
				}
			}
			// Only null reaches the remote call. Redis text that is empty but non-null skips the
			// call and yields a null dto below.
			if (commDictStr == null) {
				// A failed remote call ends in findDictByStoreFallback, which returns null.
				// The null check below covers that case.
				JsonResult result = findDictByStore(type,name);
				if (result != null && result.getStatus() == 200 && result.getData() != null) {
					commDictStr = JsonUtils.objectToJson(result.getData());
					result.setData(JsonUtils.jsonToPojo(commDictStr, CommDictDTO.class));
					DICT_MAP.put(key, commDictStr);
					TIME_MAP.put(key, (System.currentTimeMillis()+(LOCAL_CACHE_MINUTES*60*1000)));
					// Redis keeps the entry for 24 hours, while the local copy lasts only
					// LOCAL_CACHE_MINUTES minutes.
					redisService.set(key, commDictStr);
					redisService.expireKey(key, 24L, TimeUnit.HOURS);
				}else {
					// A failed or empty remote answer drops any expired local copy, so the next
					// call tries every tier again.
					DICT_MAP.remove(key);
					TIME_MAP.remove(key);
				}
			}
			if(!StringUtils.isEmpty(commDictStr)) {
				dto = JsonUtils.jsonToPojo(commDictStr, CommDictDTO.class);
			}

		} catch (RestRequestException e) {
			e.printStackTrace();
		}
		return dto;
	}

	/**
	 * Besides the annotated Hystrix fallback, a RuntimeException caught here calls the same
	 * fallback directly, which reports through commonFallbackException and yields null.
	 */
	@HystrixCommand(fallbackMethod="findDictByStoreFallback")
	public JsonResult findDictByStore(String type,String name) {
		try {
			return commDictFeign.queryCommDict(type,name);
		} catch (RuntimeException e) {
			return findDictByStoreFallback(type, name, e);
		}
	}

	public String getDictValue(String type, String name) {
		String val = null;
		CommDictDTO dto = getDict(type, name);
		if (dto != null) {
			val = dto.getValue();
		}
		return val;
	}

	/**
	 * Returns defaultValue only when the entry is absent. An entry whose value is null or empty
	 * returns that value, not the default.
	 */
	public String getDictValue(String type, String name, String defaultValue) {
		String val = defaultValue;
		CommDictDTO dto = getDict(type, name);
		if (dto != null) {
			val = dto.getValue();
		}
		return val;
	}




	/**
	 * 查询推广位id类型，异常时返回null
	 * @param sourceType  来源类型
	 * @param source    来源
	 * @param platforms  客户端平台
	 * @return  推广位id类型
	 */
	public String getPositionIdType(Integer sourceType , String source,String platforms) {
		try {
			return commDictFeign.getPositionIdType(sourceType,source,platforms);
		} catch (Exception e) {
			// 异常时不赋值，返回null
		}
		return null;
	}

	/**
	 * 根据类型查询绑定的推广位id，未查到类型时默认app_ios
	 */
	public String getPositionId(Integer sourceType,String source,String platforms) {
		String positionIdType = this.getPositionIdType(sourceType, source, platforms);
		if(StringUtils.isEmpty(positionIdType)){
			positionIdType = "app_ios";
		}
		return this.getPositionId(sourceType, positionIdType);
	}


	/**
	 * 根据类型查询绑定的推广位id
	 * sourceType 来源类型
	 * positionIdType 推广位类型
	 */
	public String getPositionId(Integer sourceType,String positionIdType) {
		try {
			// Spring's StringUtils.isEmpty(Object) is true for an Integer only when it is null. So
			// a null sourceType discards the given type and forces "app_ios": (null,
			// "app_android") queries (null, "app_ios").
			if(StringUtils.isEmpty(sourceType))
				positionIdType = null;
			if(StringUtils.isEmpty(positionIdType))
				positionIdType = "app_ios";
			return commDictFeign.getPositionId(sourceType,positionIdType);
		} catch (Exception e) {
			log.error("查询推广位id异常,sourceType:" + sourceType + ",positionIdType:" + positionIdType );
			log.error(e.getMessage());
			e.printStackTrace();
		}
		return null;
	}

	/**
	 *  查询推广位
	 *  依据： sourceType来源类型, source来源
	 */
	public String getPositionIdV2(Integer sourceType,String source) {
		// Either guard returns null before the remote call. Other failures are logged and also
		// give null.
		try{
			if(sourceType==null){
				return null;
			}
			if(StringUtils.isEmpty(source)){
				return null;
			}
			return commDictFeign.getPositionIdV2(sourceType, source);
		}catch(Exception e){
			log.info("查询推广位id-getPositionIdV2异常,sourceType:" + sourceType + ",source:" + source);
			log.error(e.getMessage());
			e.printStackTrace();
		}
		return null;
	}
	
	
}
