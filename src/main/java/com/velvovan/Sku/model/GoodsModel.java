package com.velvovan.Sku.model;

import java.io.Serializable;

/**
 * One entry of the sku list's "total" map: stock count, image, price and the sku ids.
 */
public class GoodsModel implements Serializable {
    private String count;
    private String img;
    private String price;
    private String supplySkuId;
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
