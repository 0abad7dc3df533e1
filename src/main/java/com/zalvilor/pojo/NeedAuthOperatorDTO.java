/*
 * A mutable bean holding a subject type plus an operator id and a company id; nothing here ties
 * the type to which id is filled.
 */
package com.zalvilor.pojo;

/**
 * An operator (type 1) or company (type 0) that needs channel authorization.
 */
public class NeedAuthOperatorDTO {
    /**
     * Boxed Integer, so an unset type is null and comparing it to an int literal unboxes and
     * throws.
     */
    private Integer type;
    private Long operatorId;
    private Long companyId;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Long getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }
}
