/*
 * A mutable bean that pairs a user id with that user's Taobao-side ids and account name; no setter
 * validates anything, so any field may be null until it is set.
 */
package com.zalvilor.pojo;

/**
 * A user's Taobao authorization info.
 */
public class ExtendUserInfoDTO {
    /**
     * The ids are boxed Longs, so an unset id is null rather than 0. Compare ids with equals, not
     * ==.
     */
    private Long userId;
    private Long relationId;
    private Long specialId;
    private Long tbAccountId;
    private String tbName;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getRelationId() {
        return relationId;
    }

    public void setRelationId(Long relationId) {
        this.relationId = relationId;
    }

    public Long getSpecialId() {
        return specialId;
    }

    public void setSpecialId(Long specialId) {
        this.specialId = specialId;
    }

    public Long getTbAccountId() {
        return tbAccountId;
    }

    public void setTbAccountId(Long tbAccountId) {
        this.tbAccountId = tbAccountId;
    }

    public String getTbName() {
        return tbName;
    }

    public void setTbName(String tbName) {
        this.tbName = tbName;
    }
}
