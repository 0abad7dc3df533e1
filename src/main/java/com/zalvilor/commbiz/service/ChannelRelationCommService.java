/*
 * Decides whether a user must grant channel authorization and supplies their stored authorization
 * details, combining Redis caches with user-service calls through ChannelRelationFeign.
 * checkNeedAuth and getAuthInfo share the per-user key userChannelAuth:{userId}: a JSON
 * UserChannelAuthDTO cached with a 6*60*60 expiry after a successful lookup, or an empty string
 * kept 15 minutes for a user without relation data. Both fill that key from extendUserInfoQuery
 * and resolve account details through _getTbAccountInfo, which tries the tbAccountInfo:{id} cache
 * before the company-account call. checkOldTbAccountRm may delete the per-user key so the next
 * lookup rebuilds it.
 */
package com.zalvilor.commbiz.service;

import com.zalvilor.auth.service.TokenManager;
import com.zalvilor.exception.ChannelException;
import com.zalvilor.pojo.ExtendUserInfoDTO;
import com.zalvilor.pojo.NeedAuthOperatorDTO;
import com.zalvilor.pojo.TbAccountInfoDTO;
import com.zalvilor.pojo.UserChannelAuthDTO;
import com.zalvilor.pojo.UserInfoBase;
import com.zalvilor.utils.DateUtils;
import com.zalvilor.utils.JsonResult;
import com.zalvilor.utils.JsonUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;

@Service
public class ChannelRelationCommService extends RestRequestService {

    private Logger logger = LoggerFactory.getLogger(ChannelRelationCommService.class);

    @Autowired
    private CommBizRedisService redisCommService;
    @Autowired
    private CommDictService commDictService;
    @Autowired
    private TokenManager tokenManager;
    @Autowired
    private ChannelRelationFeign channelRelationFeign;
    @Autowired
    private StringRedisTemplate stringRedisTemplate;
    /**
     * Comma-separated account ids, matched as text against an authorization's account id by
     * checkOldTbAccountRm; split(",") does not trim, so entries must not contain spaces.
     */
    private String oldTbAccount = "326690113,333220041,328020115,329250087,326710135,330880186,327990056,332440018,332590044,326610179,332530062,327590107,330570177,332860175,345650132,111558052,325690133,330440102,338070191,339770008,325960150,331310079,331040142,325450187,331200162,330730126,332390100,331340194,326590199,331680138,325970110,339960048,330310184,333400012,330510145,333360066,329410026,330560175,333190104,327280126,332450110,329470050,332550059,326870190,329130023,332500072,333130027,328490072,333120022,331360174,330670168,125768629,333720048,332030129,330820159,330430159,332990001,332900163,334330008,118593362,333100114,333030146,332900087,332720083,334150023,336560195,336100015,332600015,331030162,332950078,332150141,332990160,332580075,335260086,331380102,332820036,334620002,328380110,333020038,330720142,341570069,337810130,122751483,132816984,338160188,331740116,332780056,335690167,337640008,334020140,337970011,337920046,337260124,113237899,339200121,341320087,339800165,341450064,341330069,341430078,341380066,341570020,340790058,327070147,338430097,338530093,338660007,336940118,344110190,345460052,344060130,345410075,345400075,344250117,338410096,338420086,336800138,338630023,338520068,325760180,338680055,339120037,335480182,337470006,337600154,344310120,344280114,344260108,132213273,325860108,336250165,336250167,338030035,338010038,337130200,337250153,338880097,338930058,339210045,344430059,344530004,335420109,341900055,341800088,340060165,341990044,341840172,341900175,344410034,344340093,342970157,344340100,345160089,344030116,343990141,345370067,345330066,348030058,348120036,346740153,346820111,124794931,333630023,133138561,329130078,335580038,130026257,338440025,120851038,335390100,341770058,336340045,328880044,450920139,341390086,690280126,58453134,1154950144,2352600039,2361140106,2379140103,2379030194,2385780044,2393590138,2390820064";
    /**
     * 检查是否需要授权
     * @param userId
     * @return
     */
    public Map<String, Object> checkNeedAuth(Long userId) {
        // Codes: "1" nothing to do, "2" channel authorization required, "3" authorized with
        // userChannelAuth attached; paths that set none of these return the map empty.
        Map<String, Object> result = new HashMap<>();
        String onOff = commDictService.getDictValue("channel_operator_auth", "onOff");
        // The operator/company gate applies only when the dictionary switch is "1"; any other
        // value, or none, sends every user on to the cache check.
        if(onOff != null && onOff.equals("1")) {
            // 是否命中相关运营中心
            List<Long> needAuthOperatorIds = getNeedAuthOperatorIdList();
            List<Long> needAuthCompanyIds = getNeedAuthCompanyIdList();
            UserInfoBase userInfoBase = tokenManager.getUserInfoCacheByUserId(userId);
            // The user is exempt when both lists are empty or neither their operator nor their
            // company is listed; e.g. operators [5], companies [9], a user with operator 7 and
            // company 9 goes on to the checks.
            if ((CollectionUtils.isEmpty(needAuthOperatorIds) && CollectionUtils.isEmpty(needAuthCompanyIds)) || (!needAuthOperatorIds.contains(userInfoBase.getOperator()) && !needAuthCompanyIds.contains(userInfoBase.getCompanyId()))) {
                result.put("code", "1");// 无需进行相关操作
                return result;
            }
        }

        // 检查缓存中是否存在
        UserChannelAuthDTO userChannelAuthDTO = null;
        // The id is passed as a String because MessageFormat would format a Long with grouping,
        // giving userChannelAuth:1,234 instead of userChannelAuth:1234.
        String key = MessageFormat.format("userChannelAuth:{0}", String.valueOf(userId));
        String value = redisCommService.get(key);
        Boolean hasKey = redisCommService.exists(key);
        // A present key is answered from the cache alone: a non-blank value is reused with a fresh
        // session key, a blank one means no relation data, and no extended-user call is made.
        if (hasKey) {
            if (StringUtils.isNotBlank(value)) {
                userChannelAuthDTO = JsonUtils.jsonToPojo(value, UserChannelAuthDTO.class);
                // An AuthRelationException from the company-account fallback is not caught here
                // and leaves checkNeedAuth.
                TbAccountInfoDTO tbAccountInfoDTO = this._getTbAccountInfo(userChannelAuthDTO.getTbAccountId(), userId);
                if (tbAccountInfoDTO != null) {
                    userChannelAuthDTO.setSessionKey(tbAccountInfoDTO.getSessionKey());
                    result.put("code", "3");// 渠道授权成功
                    result.put("userChannelAuth", userChannelAuthDTO);
                }
            } else {
                result.put("code", "2");// 需要渠道授权
            }

            return result;
        }

        // No cache entry: fetch the extended user record; a non-200 status returns the map empty.
        JsonResult jsonResult = channelRelationFeign.extendUserInfoQuery(String.valueOf(userId));
        if (jsonResult.getStatus() == 200) {
            ExtendUserInfoDTO extendUserInfoDTO = JsonUtils.jsonToPojo(JsonUtils.objectToJson(jsonResult.getData()), ExtendUserInfoDTO.class);
            // Missing relation or special id means no channel relation yet; the marker is written
            // first, so calls in the next 15 minutes get "2" from the cache check.
            if (extendUserInfoDTO == null || extendUserInfoDTO.getRelationId() == null || extendUserInfoDTO.getSpecialId() == null) {
                try {
                    this.cacheNotTaoAuth(key);
                    // A company account with a session key means authorization is required; error
                    // 1004 means none is needed, while a 1003 failure leaves the map empty.
                    TbAccountInfoDTO tbAccountInfoDTO = this.queryCompanyTbAccountByUserId(userId);
                    if (tbAccountInfoDTO != null) {
                        result.put("code", "2");// 需要渠道授权
                    } else {
                        result.put("code", "1");// 无需进行相关操作
                    }
                } catch (AuthRelationException ae) {
                    if (ae.getErrorCode() == 1004) {
                        result.put("code", "1");// 无需进行相关操作
                    }
                }

                return result;
            }

            TbAccountInfoDTO tbAccountInfoDTO = this._getTbAccountInfo(extendUserInfoDTO.getTbAccountId(), userId);
            if (tbAccountInfoDTO != null) {
                userChannelAuthDTO = this._buildAuthInfo(tbAccountInfoDTO, extendUserInfoDTO.getRelationId(),
                        extendUserInfoDTO.getSpecialId(), extendUserInfoDTO.getTbName());
                redisCommService.set(key, JsonUtils.objectToJson(userChannelAuthDTO), 6 * 60 * 60L);
                result.put("code", "3");// 渠道授权成功
                result.put("userChannelAuth", userChannelAuthDTO);
            }
            return result;
        }

        return result;
    }

    /**
     * 获取需要授权的运营中心列表
     * @return
     */
    public List<Long> getNeedAuthOperatorIdList() {
        List<Long> operatorIdList = new ArrayList<>();
        // When the key is missing user-service is asked to rebuild it; the read below relies on
        // that refresh having written needAuthOperators.
        if(!redisCommService.exists("needAuthOperators")){
            refreshNeedAuthOperatorCache();
        }
        String jsonStr = stringRedisTemplate.opsForValue().get("needAuthOperators").toString();
        List<NeedAuthOperatorDTO>  allNeedList = JsonUtils.jsonToList(jsonStr, NeedAuthOperatorDTO.class);
        // Entries of type 1 supply operator ids; the company getter reads the same cached list and
        // keeps type 0.
        List<NeedAuthOperatorDTO> onlyOperatorList = allNeedList.stream().filter(item->(item.getType()==1)).collect(Collectors.toList());
        onlyOperatorList.forEach(item->operatorIdList.add(item.getOperatorId()));
        return operatorIdList;
    }

    /**
     * 获取需要授权的公司列表
     * @return
     */
    public List<Long> getNeedAuthCompanyIdList() {
        List<Long> companyIdList = new ArrayList<>();
        if(!redisCommService.exists("needAuthOperators")){
            refreshNeedAuthOperatorCache();
        }
        String jsonStr = stringRedisTemplate.opsForValue().get("needAuthOperators").toString();
        List<NeedAuthOperatorDTO>  allNeedList = JsonUtils.jsonToList(jsonStr, NeedAuthOperatorDTO.class);
        List<NeedAuthOperatorDTO> onlyCompanyList = allNeedList.stream().filter(item->(item.getType()==0)).collect(Collectors.toList());
        onlyCompanyList.forEach(item->companyIdList.add(item.getCompanyId()));
        return companyIdList;
    }

    /**
     * A non-200 reply, or a RestRequestException from the call, becomes a RuntimeException
     * carrying only the message.
     */
    private void refreshNeedAuthOperatorCache(){
        try{
            JsonResult result = channelRelationFeign.refreshNeedAuthOperatorCache();
            if (result.getStatus() != 200) {
                throw new RestRequestException(result.getMsg());
            }
        }catch (RestRequestException ex){
            throw new RuntimeException(ex.getMessage());
        }
    }

    /**
     * 获取授权信息
     * @param userId
     * @return
     */
    public UserChannelAuthDTO getAuthInfo(Long userId) {
        // No operator/company gate applies here; the result is null when the user is marked as
        // lacking relation data, the remote record is incomplete, or account info is not found.
        UserChannelAuthDTO result = null;

        String key = MessageFormat.format("userChannelAuth:{0}", String.valueOf(userId));
        try {
            Boolean hasKey = redisCommService.exists(key);
            if (hasKey) {
                String value = redisCommService.get(key);

                if (StringUtils.isNotBlank(value)) {
                    result = JsonUtils.jsonToPojo(value, UserChannelAuthDTO.class);

                    TbAccountInfoDTO tbAccountInfoDTO = this._getTbAccountInfo(result.getTbAccountId(), userId);
                    // A cached DTO is returned even without account info, keeping the session key
                    // stored with it.
                    if (tbAccountInfoDTO != null) {
                        result.setSessionKey(tbAccountInfoDTO.getSessionKey());
                    }

                    return result;
                } else {
                    return null;
                }
            }

            JsonResult jsonResult = channelRelationFeign.extendUserInfoQuery(String.valueOf(userId));
            if (jsonResult.getStatus() == 200) {
                ExtendUserInfoDTO extendUserInfoDTO = JsonUtils.jsonToPojo(JsonUtils.objectToJson(jsonResult.getData()), ExtendUserInfoDTO.class);
                if (extendUserInfoDTO == null || extendUserInfoDTO.getRelationId() == null || extendUserInfoDTO.getSpecialId() == null) {
                    // Later calls within 15 minutes return null from the cache branch without a
                    // remote call.
                    this.cacheNotTaoAuth(key);
                } else {
                    TbAccountInfoDTO tbAccountInfoDTO = this._getTbAccountInfo(extendUserInfoDTO.getTbAccountId(), userId);
                    if (tbAccountInfoDTO != null) {
                        result = this._buildAuthInfo(tbAccountInfoDTO, extendUserInfoDTO.getRelationId(),
                                extendUserInfoDTO.getSpecialId(), extendUserInfoDTO.getTbName());
                        redisCommService.set(key, JsonUtils.objectToJson(result), 6 * 60 * 60L);
                    }
                }
            } else {
                throw new ChannelException(jsonResult.getMsg());
            }
        } catch (Exception ex) {
            // Every failure, including a non-200 reply and account-lookup errors, is rethrown as
            // ChannelException with only the original message.
            throw new ChannelException(ex.getMessage());
        }

        return result;
    }

    /**
     * 检查旧渠道商
     * @param authDTO
     * @param userId
     * @return
     */
    public Boolean checkOldTbAccountRm(UserChannelAuthDTO authDTO, Long userId) {
        // Cutoff is midnight on day 1 of month index 7 of the current year; Calendar counts months
        // from zero, so that is August.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MONTH, 7);

        List<String> oldAccountList = Arrays.asList(oldTbAccount.split(","));
        // Before the cutoff every authorization passes; after it, a listed account id causes the
        // cached authorization to be deleted and false returned, any other id true.
        if (System.currentTimeMillis() > calendar.getTimeInMillis()
                && oldAccountList.indexOf(authDTO.getTbAccountId().toString()) >= 0) {
            // 说明是旧的授权，清除该用户的授权缓存
            stringRedisTemplate.delete(MessageFormat.format("userChannelAuth:{0}", String.valueOf(userId)));
            // 打印日志，统计数量
            logger.info("运营中心旧联盟号:匹配到旧的授权:{},accountId:{},当前时间:{},条件时间:{}",userId, authDTO.getTbAccountId(), DateUtils.formatDate(new Date()), DateUtils.formatDate(calendar.getTime()));
            return false;
        }

        return true;
    }

    /**
     * 缓存非淘系用户
     * @param key
     */
    private void cacheNotTaoAuth(String key) {
        // The empty value is the marker both lookup methods read as no channel relation; 15
        // minutes bounds how long that answer is reused.
        redisCommService.set(key, "", 15L, TimeUnit.MINUTES);
    }

    /**
     * 从公共缓存中获取账号信息，缓存中没有时按用户查询公司帐号
     * @param tbAccountId
     * @param userId
     * @return
     */
    private TbAccountInfoDTO _getTbAccountInfo(Long tbAccountId, Long userId) {
        // Without a cached entry the company account is fetched for the user, which either returns
        // a DTO or throws AuthRelationException.
        String tbAccountInfoJson = stringRedisTemplate.opsForValue().get(MessageFormat.format("tbAccountInfo:{0}", String.valueOf(tbAccountId)));
        if (StringUtils.isNotBlank(tbAccountInfoJson)) {
            return JsonUtils.jsonToPojo(tbAccountInfoJson, TbAccountInfoDTO.class);
        } else {
            return this.queryCompanyTbAccountByUserId(userId);
        }
    }

    /**
     * 构建授权信息返回
     * @param tbAccountInfoDTO
     * @param relationId
     * @param specialId
     * @param tbName
     * @return
     */
    private UserChannelAuthDTO _buildAuthInfo(TbAccountInfoDTO tbAccountInfoDTO, Long relationId, Long specialId, String tbName) {
        // Pids, session key and account id come from the account info; relation id, special id and
        // name come from the extended user record.
        UserChannelAuthDTO result = new UserChannelAuthDTO();
        result.setPid1(tbAccountInfoDTO.getPid1());
        result.setPid2(tbAccountInfoDTO.getPid2());
        result.setPid3(tbAccountInfoDTO.getPid3());
        result.setRelationId(relationId);
        result.setSpecialId(specialId);
        result.setSessionKey(tbAccountInfoDTO.getSessionKey());
        result.setTbAccountId(tbAccountInfoDTO.getTbAccountId());
        result.setTbName(tbName);

        return result;
    }
    

    /**
     * 获取公司（渠道）集团帐号
     * @param userId
     * @return
     */
    public TbAccountInfoDTO queryCompanyTbAccountByUserId(Long userId) throws AuthRelationException {
        // Error codes: 1003 for a non-200 reply or a RestRequestException from the call, 1004 when
        // no account comes back or its session key is blank; checkNeedAuth treats 1004 as needing
        // no authorization.
        try {
            JsonResult result = channelRelationFeign.queryCompanyTbAccountByUserId(String.valueOf(userId));

            if (result.getStatus() != 200) {
                throw new AuthRelationException(1003, "授权发生异常[x01]@授权失败将无法获得收益");
            }

            if (result.getData() == null) {
                throw new AuthRelationException(1004, "未找到关联帐号[0x0]，请联系专属客服@授权失败将无法获得收益");
            }

            TbAccountInfoDTO tbAccountInfoDTO = JsonUtils.jsonToPojo(JsonUtils.objectToJson(result.getData()), TbAccountInfoDTO.class);
            if (StringUtils.isBlank(tbAccountInfoDTO.getSessionKey())) {
                throw new AuthRelationException(1004, "未找到关联帐号[0x1]，请联系专属客服@授权失败将无法获得收益");
            }
            return tbAccountInfoDTO;
        } catch(RestRequestException ex) {
            logger.error(String.format("call queryCompanyTbAccountByUserId() exception:%s", ex.getMessage()));
            ex.printStackTrace();
            throw new AuthRelationException(1003, "授权发生异常[x02]@授权失败将无法获得收益");
        }
    }
}
