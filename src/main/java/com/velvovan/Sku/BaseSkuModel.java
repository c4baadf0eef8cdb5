package com.velvovan.Sku;

import java.io.Serializable;

/**
 * One selectable SKU combination: price, picture, stock, the sku id (specName) and the buy limit.
 */
public class BaseSkuModel implements Serializable {
    private double price;
    private String picture;
    private long stock;
    private String specName;
    private String limitNum;

    public BaseSkuModel() {
    }

    public BaseSkuModel(BaseSkuModel other) {
        this.price = other.price;
        this.picture = other.picture;
        this.stock = other.stock;
        this.specName = other.specName;
        this.limitNum = other.limitNum;
    }

    /**
     * Reads a detail back in the pairing GoodsDetailActivity.buildSkuModel fills it: picture holds
     * the price, colorName the image, formatNum the stock count, stock the sku id and specName the
     * buy limit.
     */
    public BaseSkuModel(GoodsDetailsModel.RowsBean.SkuSpec.SkuSpecDetail detail) {
        this.price = parseDouble(detail.getPicture());
        this.picture = detail.getColorName();
        this.stock = parseLong(detail.getFormatNum());
        this.specName = detail.getStock();
        this.limitNum = detail.getSpecName();
    }

    private static double parseDouble(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long parseLong(String s) {
        try {
            return s == null ? 0 : (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public long getStock() {
        return stock;
    }

    public void setStock(long stock) {
        this.stock = stock;
    }

    public String getSpecName() {
        return specName;
    }

    public String getLimitNum() {
        return limitNum;
    }
}
