/*
 * One goods in a batch share list: id, title, cover image, price, commission and sku, each a
 * string read from JSON with no setters.
 */
package com.velvovan.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * One goods of a batch share list.
 */
public class ShareItemBean implements Serializable {
    @Expose
    private String goodsId;
    @Expose
    private String title;
    @Expose
    private String coverImage;
    /**
     * Price and commission are strings, so any formatting such as decimals passes through
     * unchanged.
     */
    @Expose
    private String price;
    @Expose
    private String commission;
    @Expose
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
