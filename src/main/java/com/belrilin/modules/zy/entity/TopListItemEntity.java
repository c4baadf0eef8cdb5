package com.belrilin.modules.zy.entity;

import java.io.Serializable;

/**
 * One goods of the sales ranking.
 */
public class TopListItemEntity implements Serializable {
    private String activityId;
    private String activityName;
    private String goodsId;
    private String title;
    private String image;
    private String price;
    private String originPrice;
    private String fee;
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
