/*
 * Asks the user center through CommUserCenterFeign for a user's Taobao authorization and maps a
 * complete record into an ExtendUserInfoDTO, returning null for an incomplete one. Failures inside
 * the call, including a reply code of 1, surface as a UserCenterRequestException.
 */
package com.zalvilor.commbiz.service;

import com.zalvilor.auth.exception.UserCenterRequestException;
import com.zalvilor.pojo.ExtendUserInfoDTO;
import com.hs.user.base.proto.HsrjUserTaobaoAuthInfoServiceProto;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * description: 用户中心相关方法类
 */
@Service
 class CommUserCenterService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    public static final long CHANNEL_ID = 1L;// 渠道方ID(定为1)

    @Autowired
    private CommUserCenterFeign userCenterFeign;

    /**
     * 获取淘宝授权信息(关系)
     * 授权信息不完整时返回null，外层要判空
     */
    public ExtendUserInfoDTO getTaobaoAuthInfo(Long userId) {
        // userId must be non-null, because its toString call sits outside the try and a null gives
        // a plain NullPointerException.
        ExtendUserInfoDTO extendUserInfoDTO = null;
        //1.组装请求参数
        HsrjUserTaobaoAuthInfoServiceProto.HsrjUserTaobaoAuthQueryRequest.Builder builder =
            HsrjUserTaobaoAuthInfoServiceProto.HsrjUserTaobaoAuthQueryRequest.newBuilder().setChannelUserId(userId.toString());
        //2.请求服务
        try {
            HsrjUserTaobaoAuthInfoServiceProto.HsrjUserTaobaoAuthInfoResponse response = userCenterFeign.getTaobaoAuthInfo(builder.build());

            HsrjUserTaobaoAuthInfoServiceProto.ResponseCode responseCode = response.getResponseCode();
            // Thrown inside the try, so the catch below rewraps it.
            if (1 == responseCode.getCode()) {
                throw new UserCenterRequestException(responseCode.getCode(), responseCode.getMsg());
            }
            HsrjUserTaobaoAuthInfoServiceProto.HsrjUserTaobaoAuthInfo info = response.getHsrjUserTaobaoAuthInfo();
            //渠道用户id、relationId、specialId缺一不可
            if(info == null ||
                StringUtils.isBlank(info.getChannelUserId())
                ||info.getRelationId() == 0L ||
                info.getSpecialId() == 0L){
                return extendUserInfoDTO;
            }
            // A channel user id that is not a decimal number makes Long.valueOf throw
            // NumberFormatException, which the catch turns into a UserCenterRequestException.
            extendUserInfoDTO = new ExtendUserInfoDTO();
            //复制同名属性
            BeanUtils.copyProperties(info,extendUserInfoDTO);
            //userId必须为channelUserId,因为这个才是用户在drg平台的id
            extendUserInfoDTO.setUserId(Long.valueOf(info.getChannelUserId()));
            //userName映射为tbName
            extendUserInfoDTO.setTbName(info.getUserName());
        } catch (Exception e) {
            e.printStackTrace();
            // The new exception is built from the message alone, so the reply code of the
            // exception thrown above is not kept.
            throw new UserCenterRequestException(e.getMessage());
        }
        return extendUserInfoDTO;
    }
}
