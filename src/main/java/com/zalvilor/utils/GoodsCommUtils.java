package com.zalvilor.utils;

/**
 * Goods id helpers.
 */
public class GoodsCommUtils {

    /**
     * The normalised Taobao goods id that blacklist keys are stored under. An upgraded Taobao id
     * has the form "prefix-uniquePart", where the prefix differs between affiliates and the part
     * after the last '-' stays the same, so that part is the unique id: "AbC9xY-7tR2kQ" gives
     * "7tR2kQ". An id without '-' (a plain numeric id) is returned unchanged.
     */
    public static String getGoodsUniqueId(String goodsId) {
        if (goodsId == null || !goodsId.contains("-")) {
            return goodsId;
        }
        return goodsId.substring(goodsId.lastIndexOf('-') + 1);
    }
}
