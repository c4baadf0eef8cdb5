/*
 * Gson fills six string fields of one goods, and the getters return them unchanged; nothing here
 * computes or formats them.
 */
package com.belrilin.modules.zy.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * One goods of a hot-sale block.
 */
public class HotTopSaleItemEntity implements Serializable {
    @Expose
    private String activityId;
    @Expose
    private String goodsId;
    @Expose
    private String coverImage;
    /**
     * price and originPrice stay strings, so comparing them or working out a discount needs
     * parsing by the caller.
     */
    @Expose
    private String price;
    @Expose
    private String originPrice;
    @Expose
    private String saleText;

    public String getActivityId() {
        return activityId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public String getSaleText() {
        return saleText;
    }
}
