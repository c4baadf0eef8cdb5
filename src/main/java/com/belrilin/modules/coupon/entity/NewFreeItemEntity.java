/*
 * Product card data parsed by Gson: two ids, title, cover image, prices, fee and sales text, a
 * single tag plus a tag list, and an int progress; each getter returns its field unchanged.
 */
package com.belrilin.modules.coupon.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NewFreeItemEntity implements Serializable {

    @Expose
    @SerializedName("itemId")
    String itemId;
    @Expose
    @SerializedName("activityId")
    String activityId;
    @Expose
    @SerializedName("title")
    String title;
    @Expose
    @SerializedName("coverImage")
    String coverImage;
    /**
     * price and originPrice stay text, so showing a difference means parsing both; either is null
     * if absent.
     */
    @Expose
    @SerializedName("price")
    String price;
    @Expose
    @SerializedName("originPrice")
    String originPrice;
    @Expose
    @SerializedName("feeInfo")
    String feeInfo;
    @Expose
    @SerializedName("saleText")
    String saleText;
    /**
     * tag and tags are read from separate keys; this class never merges one into the other.
     */
    @Expose
    @SerializedName("tag")
    String tag;
    @Expose
    @SerializedName("tags")
    List<String> tags;
    /**
     * An int with no range check here; a missing key gives 0.
     */
    @Expose
    @SerializedName("progress")
    int progress;

    public String getItemId() {
        return itemId;
    }

    public String getActivityId() {
        return activityId;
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

    public String getFeeInfo() {
        return feeInfo;
    }

    public String getSaleText() {
        return saleText;
    }

    public String getTag() {
        return tag;
    }

    public List<String> getTags() {
        return tags;
    }

    public int getProgress() {
        return progress;
    }
}
