package com.zalvilor.utils.smt.enums;

/**
 * Where a goods item comes from. Code 0 is left for the general commission config that applies
 * to all sources.
 */
public enum GoodsSourceType {
    TB_GOOS(1),
    JD_GOODS(2),
    PDD_GOODS(3),
    VIP_GOODS(4),
    SN_GOODS(5),
    KL_GOODS(6),
    TMALL_X_GOODS(7),
    DOUYIN(8);

    private final int code;

    GoodsSourceType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
