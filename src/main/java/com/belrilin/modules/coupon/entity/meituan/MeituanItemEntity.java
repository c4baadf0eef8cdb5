/*
 * Deal card data parsed by Gson: ids, title, cover, prices, coupon and fee text, region, category,
 * distance and a star value; only getters are offered.
 */
package com.belrilin.modules.coupon.entity.meituan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MeituanItemEntity implements Serializable {

    /**
     * MeituanDetailEvent takes the same three values as id, shopId and fee here.
     */
    @Expose
    @SerializedName("id")
    String id;
    @Expose
    @SerializedName("shopId")
    String shopId;
    @Expose
    @SerializedName("title")
    String title;
    @Expose
    @SerializedName("coverImage")
    String coverImage;
    @Expose
    @SerializedName("price")
    String price;
    @Expose
    @SerializedName("originPrice")
    String originPrice;
    @Expose
    @SerializedName("couponText")
    String couponText;
    /**
     * fee and feeText come from separate keys, and neither is derived from the other here.
     */
    @Expose
    @SerializedName("fee")
    String fee;
    @Expose
    @SerializedName("feeText")
    String feeText;
    @Expose
    @SerializedName("regionName")
    String regionName;
    @Expose
    @SerializedName("cateName")
    String cateName;
    /**
     * distance is text as sent, so ordering by it needs a parse.
     */
    @Expose
    @SerializedName("distance")
    String distance;
    /**
     * An int; a missing key gives 0.
     */
    @Expose
    @SerializedName("star")
    int star;

    public String getId() {
        return id;
    }

    public String getShopId() {
        return shopId;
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

    public String getOriginPrice() {
        return originPrice;
    }

    public String getCouponText() {
        return couponText;
    }

    public String getFee() {
        return fee;
    }

    public String getFeeText() {
        return feeText;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getCateName() {
        return cateName;
    }

    public String getDistance() {
        return distance;
    }

    public int getStar() {
        return star;
    }
}
