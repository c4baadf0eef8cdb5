package com.velvovan.bean;

import java.io.Serializable;

/**
 * One ordered goods.
 */
public class OrderGoodsBean implements Serializable {
    private String goodsId;
    private String title;
    private String img;
    private String sku;
    private String price;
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
