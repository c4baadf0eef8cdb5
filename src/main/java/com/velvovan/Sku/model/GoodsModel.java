package com.velvovan.Sku.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * One entry of the sku list's "total" map: stock count, image, price and the sku ids.
 */
public class GoodsModel implements Serializable {
    @Expose
    private String count;
    @Expose
    private String img;
    @Expose
    private String price;
    @Expose
    private String supplySkuId;
    @Expose
    private String skuId;

    public String getCount() {
        return count;
    }

    public String getImg() {
        return img;
    }

    public String getPrice() {
        return price;
    }

    public String getSupplySkuId() {
        return supplySkuId;
    }

    public String getSkuId() {
        return skuId;
    }
}
