package com.zalvilor.pojo;

/**
 * A custom invite code of a user; isDef 1 marks the default.
 */
public class UserCustomInvitecodeBase {
    private Integer isDef;
    private String inviteCode;

    public Integer getIsDef() {
        return isDef;
    }

    public void setIsDef(Integer isDef) {
        this.isDef = isDef;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
