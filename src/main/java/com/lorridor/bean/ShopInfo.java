/*
 * Holds a shop's seller id, name, rank image and a nested DsrInfo, each filled by Gson from its
 * JSON key and exposed through plain getters and setters.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 店铺信息
 *
 */

public class ShopInfo implements Serializable {

    @SerializedName(value = "sellerId")
    @Expose
    private String sellerId;
    /**
     * The JSON key is "dsr" while the field and accessors use dsrInfo; renaming the field keeps
     * parsing intact, but changing the annotation value changes which key is read.
     */
    @SerializedName(value = "dsr")
    @Expose
    private DsrInfo dsrInfo;
    @SerializedName(value = "shopRankImage")
    @Expose
    private String shopRankImage;
    @SerializedName(value = "shopName")
    @Expose
    private String shopName;

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public DsrInfo getDsrInfo() {
        return dsrInfo;
    }

    public void setDsrInfo(DsrInfo dsrInfo) {
        this.dsrInfo = dsrInfo;
    }

    public String getShopRankImage() {
        return shopRankImage;
    }

    public void setShopRankImage(String shopRankImage) {
        this.shopRankImage = shopRankImage;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }
}
