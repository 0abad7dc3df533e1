package com.zalvilor.pojo;

/**
 * What a login token resolves to.
 */
public class TokenModel {
    private UserInfoBase userInfo;

    public UserInfoBase getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBase userInfo) {
        this.userInfo = userInfo;
    }
}
