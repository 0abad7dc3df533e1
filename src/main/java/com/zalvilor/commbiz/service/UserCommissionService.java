/*
 * Fetches a user's commission summary through the Feign commission client and always returns a
 * CommissionDto. A status of 200 with non-null data is turned into the DTO. Any other result, and
 * any exception, is logged and replaced by a DTO whose five amounts are zero, so callers never
 * receive null.
 */
package com.zalvilor.commbiz.service;

import com.zalvilor.dto.CommissionDto;
import com.zalvilor.utils.JsonResult;
import com.zalvilor.utils.JsonUtils;

import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("com.zalvilor.commbiz.service.UserCommissionService")
public class UserCommissionService {
    private final Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private CommissionFeign commissionFeign;
    public CommissionDto getUserCommissionData(Long userId){
        JsonResult jsonResult=null;
        CommissionDto dto = null;
        try {
            jsonResult = commissionFeign.myOtherCommissionByUserId(userId);
            if(jsonResult.getStatus() == 200 && jsonResult.getData() != null){
                // The data is written to JSON and parsed back, which maps whatever object the
                // client returned onto CommissionDto by field name.
                dto = JsonUtils.jsonToPojo(JsonUtils.objectToJson(jsonResult.getData()), CommissionDto.class);
            }else{
                // A non-200 status or null data is thrown here so that it reaches the same catch
                // and log as a failed call or a null jsonResult.
                throw new RuntimeException(jsonResult.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
            logger.error("查询用户结算收益异常：userId:{}，{}",userId,e.getMessage());
        }
        // dto is still null after any failure. For example, status 500 gives a DTO with all five
        // amounts set to 0.
        if (dto == null){
            dto = new CommissionDto();
            dto.setNowMonthYg(new BigDecimal("0"));
            dto.setAmount(new BigDecimal("0"));
            dto.setLastMonthYg(new BigDecimal("0"));
            dto.setLastMonthJs(new BigDecimal("0"));
            dto.setTodayYg(new BigDecimal("0"));
        }
        return dto;
    }
}
