/*
 * Forms one node of a category tree: the shared fields from CategoryBase, plus an id, parent id,
 * link type and parameter. It also holds a list of child nodes of the same type, and since each
 * child has its own subList, nesting can go to any depth.
 */
package com.zalvilor.pojo;

import java.util.List;

/**
 * A category with its link and its sub categories.
 */
public class CategoryFullDTO extends CategoryBase {
    private Long id;
    /**
     * Refers to the parent node by its id, the same kind of value held in id.
     */
    private Long parentId;
    private String linkType;
    private String linkParam;
    /**
     * Null rather than empty when unset, so a leaf node may hold either value; check for null
     * before recursing.
     */
    private List<CategoryFullDTO> subList;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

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

    public List<CategoryFullDTO> getSubList() {
        return subList;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to that list show up in this
     * node.
     */
    public void setSubList(List<CategoryFullDTO> subList) {
        this.subList = subList;
    }
}
