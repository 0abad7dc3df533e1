/*
 * Holds one blacklist entry, made of a user id and a device number. Both fields are nullable, so
 * an entry can carry only one of them.
 */
package com.zalvilor.pojo;

/**
 * A user or device on the activity blacklist.
 */
public class ActivityUserBlacklistBase {
    /**
     * Boxed, so it can be null when the entry names only a device.
     */
    private Long userId;
    private String deviceNo;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }
}
