/*
 * One ordered goods, shared by order rows and refund details: id, title, image, sku and price kept
 * as strings, quantity as an int.
 */
package com.velvovan.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * One ordered goods.
 */
public class OrderGoodsBean implements Serializable {
    @Expose
    private String goodsId;
    @Expose
    private String title;
    @Expose
    private String img;
    @Expose
    private String sku;
    /**
     * Price stays a string, so no rounding happens here and any arithmetic must parse it first.
     */
    @Expose
    private String price;
    @Expose
    private int quantity;

    public String getGoodsId() {
        return goodsId;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }
}
