package com.belrilin.modules.zy.entity;

import java.io.Serializable;

/**
 * One goods of a hot-sale block.
 */
public class HotTopSaleItemEntity implements Serializable {
    private String activityId;
    private String goodsId;
    private String coverImage;
    private String price;
    private String originPrice;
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
