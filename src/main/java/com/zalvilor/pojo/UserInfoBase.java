/*
 * A mutable bean describing a logged-in user, held inside TokenModel as its userInfo. It carries
 * the user id, a mobile number with its area code, operator and company ids and a push number.
 */
package com.zalvilor.pojo;

/**
 * A logged-in user as the token cache holds it.
 */
public class UserInfoBase {
    private Long userId;
    private String mobile;
    /**
     * areaCode and mobile are separate strings; no code here joins them or checks their format.
     */
    private String areaCode;
    private Long operator;
    private Long companyId;
    private String pushNo;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public Long getOperator() {
        return operator;
    }

    public void setOperator(Long operator) {
        this.operator = operator;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getPushNo() {
        return pushNo;
    }

    public void setPushNo(String pushNo) {
        this.pushNo = pushNo;
    }
}
