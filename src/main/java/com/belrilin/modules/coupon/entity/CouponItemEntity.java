/*
 * Coupon card data filled by Gson: category label and logo, title, short and long text, and a
 * target address with its type; the getters return each field as parsed.
 */
package com.belrilin.modules.coupon.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A life-service coupon; couponUrlType "1" opens couponUrl directly.
 */
public class CouponItemEntity implements Serializable {

    @Expose
    @SerializedName("categoryLogo")
    String categoryLogo;
    @Expose
    @SerializedName("categoryName")
    String categoryName;
    @Expose
    @SerializedName("couponTitle")
    String couponTitle;
    @Expose
    @SerializedName("couponDesc")
    String couponDesc;
    /**
     * couponDetail and couponDesc come from separate keys; neither is derived from the other.
     */
    @Expose
    @SerializedName("couponDetail")
    String couponDetail;
    @Expose
    @SerializedName("couponUrl")
    String couponUrl;
    /**
     * A string, so the type check must compare text such as "1", not a number; null when the key
     * is missing.
     */
    @Expose
    @SerializedName("couponUrlType")
    String couponUrlType;

    public String getCategoryLogo() {
        return categoryLogo;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public String getCouponDesc() {
        return couponDesc;
    }

    public String getCouponDetail() {
        return couponDetail;
    }

    public String getCouponUrl() {
        return couponUrl;
    }

    public String getCouponUrlType() {
        return couponUrlType;
    }
}
