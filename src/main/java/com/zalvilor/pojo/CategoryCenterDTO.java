/*
 * Holds a link type and its parameter as two strings. It does not extend CategoryBase, so it
 * carries no name or tag of its own.
 */
package com.zalvilor.pojo;

/**
 * A category centre entry with its link.
 */
public class CategoryCenterDTO {
    private String linkType;
    private String linkParam;

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getLinkParam() {
        return linkParam;
    }

    public void setLinkParam(String linkParam) {
        this.linkParam = linkParam;
    }
}
