/*
 * A one-field bean carrying a goods unique id string; the setter stores any value, null included.
 */
package com.zalvilor.pojo;

/**
 * A goods mapping relation message.
 */
public class GoodsMappingRelationBase {
    private String goodsUniqueId;

    public String getGoodsUniqueId() {
        return goodsUniqueId;
    }

    public void setGoodsUniqueId(String goodsUniqueId) {
        this.goodsUniqueId = goodsUniqueId;
    }
}
