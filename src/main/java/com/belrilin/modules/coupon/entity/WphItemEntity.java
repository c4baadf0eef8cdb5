/*
 * Product card data parsed by Gson: id, title, cover, price, origin price, amount, discount, fee
 * text, shop icon and name, two addresses and a tag list; each getter returns its field as parsed.
 */
package com.belrilin.modules.coupon.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WphItemEntity implements Serializable {

    @Expose
    @SerializedName("itemId")
    String itemId;
    @Expose
    @SerializedName("title")
    String title;
    @Expose
    @SerializedName("coverImage")
    String coverImage;
    /**
     * price, originPrice, amount and discount are all text, and none is computed from another
     * here, so they hold whatever the server sent, even if they do not agree.
     */
    @Expose
    @SerializedName("price")
    String price;
    @Expose
    @SerializedName("originPrice")
    String originPrice;
    @Expose
    @SerializedName("amount")
    String amount;
    @Expose
    @SerializedName("discount")
    String discount;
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
     * link and itemUrl are separate keys; this class does not choose between them, and either is
     * null when absent.
     */
    @Expose
    @SerializedName("link")
    String link;
    @Expose
    @SerializedName("itemUrl")
    String itemUrl;
    /**
     * An ArrayList after Gson parsing, or null when the key is missing.
     */
    @Expose
    @SerializedName("tags")
    List<String> tags;

    public String getItemId() {
        return itemId;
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

    public String getAmount() {
        return amount;
    }

    public String getDiscount() {
        return discount;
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

    public String getLink() {
        return link;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public List<String> getTags() {
        return tags;
    }
}
