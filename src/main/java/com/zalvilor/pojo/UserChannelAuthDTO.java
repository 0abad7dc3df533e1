/*
 * A mutable bean that joins one user's channel authorization values: three pids, relation and
 * special ids, the Taobao account id with its session key, and the account name. It holds exactly
 * the fields of TbAccountInfoDTO and ExtendUserInfoDTO except the user id, so it can be filled
 * from one of each; nothing here copies them automatically.
 */
package com.zalvilor.pojo;

/**
 * A user's channel authorization: pids, relation and special ids, account.
 */
public class UserChannelAuthDTO {
    private String pid1;
    private String pid2;
    private String pid3;
    private Long relationId;
    private Long specialId;
    /**
     * tbAccountId appears in both source beans. If the two disagree, whichever setter runs last
     * decides the value.
     */
    private Long tbAccountId;
    private String sessionKey;
    private String tbName;

    public String getPid1() {
        return pid1;
    }

    public void setPid1(String pid1) {
        this.pid1 = pid1;
    }

    public String getPid2() {
        return pid2;
    }

    public void setPid2(String pid2) {
        this.pid2 = pid2;
    }

    public String getPid3() {
        return pid3;
    }

    public void setPid3(String pid3) {
        this.pid3 = pid3;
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

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public String getTbName() {
        return tbName;
    }

    public void setTbName(String tbName) {
        this.tbName = tbName;
    }
}
