package com.zalvilor.pojo;

/**
 * A partner with its Taobao relation id.
 */
public class PartnersBaseDTO {
    private Long relationId;

    public Long getRelationId() {
        return relationId;
    }

    public void setRelationId(Long relationId) {
        this.relationId = relationId;
    }
}
