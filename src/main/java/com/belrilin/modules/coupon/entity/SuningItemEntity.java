/*
 * Product card data parsed by Gson: item and shop ids, title and cover, three price strings, fee
 * text, shop icon and name, and a tag list; the getters only return the fields.
 */
package com.belrilin.modules.coupon.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SuningItemEntity implements Serializable {

    @Expose
    @SerializedName("itemId")
    String itemId;
    /**
     * Both ids are strings, so leading zeros or non-digit characters survive exactly as sent.
     */
    @Expose
    @SerializedName("shopId")
    String shopId;
    @Expose
    @SerializedName("title")
    String title;
    @Expose
    @SerializedName("coverImage")
    String coverImage;
    /**
     * All three prices are text as sent; any difference between price and originPrice must be
     * computed after parsing them.
     */
    @Expose
    @SerializedName("price")
    String price;
    @Expose
    @SerializedName("originPrice")
    String originPrice;
    /**
     * couponPrice has its own key and is not derived from the other prices.
     */
    @Expose
    @SerializedName("couponPrice")
    String couponPrice;
    @Expose
    @SerializedName("feeText")
    String feeText;
    @Expose
    @SerializedName("shopIcon")
    String shopIcon;
    @Expose
    @SerializedName("shopName")
    String shopName;
    /**
     * Gson builds an ArrayList of strings here; null when the key is absent.
     */
    @Expose
    @SerializedName("tags")
    List<String> tags;

    public String getItemId() {
        return itemId;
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

    public String getCouponPrice() {
        return couponPrice;
    }

    public String getFeeText() {
        return feeText;
    }

    public String getShopIcon() {
        return shopIcon;
    }

    public String getShopName() {
        return shopName;
    }

    public List<String> getTags() {
        return tags;
    }
}
