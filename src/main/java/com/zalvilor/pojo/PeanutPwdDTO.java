/*
 * A mutable bean for one peanut password: the password text, a numeric type, display text, logo,
 * target url, an extra string and two timestamps. Setters keep the given Date objects themselves,
 * so changing a Date after setting it also changes this bean.
 */
package com.zalvilor.pojo;

import java.util.Date;

/**
 * A peanut password and what it points to.
 */
public class PeanutPwdDTO {
    private String pwd;
    /**
     * A plain Integer, not PeanutPwdBase.TypeEnum, so any number can be stored here;
     * TypeEnum.getNum() gives the value for UniversalLink.
     */
    private Integer type;
    private String text;
    private String logo;
    private String url;
    private String ext;
    private Date createTime;
    /**
     * Like createTime, a java.util.Date instant; DateUtils.formatDate renders it in the default
     * time zone.
     */
    private Date expiryTime;

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getExpiryTime() {
        return expiryTime;
    }

    public void setExpiryTime(Date expiryTime) {
        this.expiryTime = expiryTime;
    }
}
