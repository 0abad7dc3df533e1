/*
 * Holds the name, query tag and show-sub-total value that category types share. CategoryFullDTO
 * extends it with an id, a parent, a link and child nodes.
 */
package com.zalvilor.pojo;

/**
 * The common part of a category.
 */
public class CategoryBase {
    private String name;
    private String queryTag;
    /**
     * An Integer rather than a boolean, so it is null when unset, and any value can be stored.
     */
    private Integer showSubTotal;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQueryTag() {
        return queryTag;
    }

    public void setQueryTag(String queryTag) {
        this.queryTag = queryTag;
    }

    public Integer getShowSubTotal() {
        return showSubTotal;
    }

    public void setShowSubTotal(Integer showSubTotal) {
        this.showSubTotal = showSubTotal;
    }
}
