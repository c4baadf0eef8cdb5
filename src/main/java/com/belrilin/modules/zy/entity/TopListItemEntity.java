/*
 * Gson fills nine string fields of one ranked goods, and the getters return each one as received.
 */
package com.belrilin.modules.zy.entity;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * One goods of the sales ranking.
 */
public class TopListItemEntity implements Serializable {
    @Expose
    private String activityId;
    @Expose
    private String activityName;
    @Expose
    private String goodsId;
    @Expose
    private String title;
    @Expose
    private String image;
    /**
     * price, originPrice and fee stay strings, so any sum or difference needs parsing by the
     * caller, and a malformed value is not caught here.
     */
    @Expose
    private String price;
    @Expose
    private String originPrice;
    @Expose
    private String fee;
    /**
     * Also text: compared as strings, "9" sorts after "10", so ordering by saleNum needs it parsed
     * first.
     */
    @Expose
    private String saleNum;

    public String getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public String getFee() {
        return fee;
    }

    public String getSaleNum() {
        return saleNum;
    }
}
