package com.velvovan.bean;

import java.io.Serializable;

/**
 * One goods of a batch share list.
 */
public class ShareItemBean implements Serializable {
    private String goodsId;
    private String title;
    private String coverImage;
    private String price;
    private String commission;
    private String sku;

    public String getGoodsId() {
        return goodsId;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getPrice() {
        return price;
    }

    public String getCommission() {
        return commission;
    }

    public String getSku() {
        return sku;
    }
}
