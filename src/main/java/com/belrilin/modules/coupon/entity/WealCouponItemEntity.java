/*
 * Card data parsed by Gson: id, title, desc, image, label, tag, time and view count, plus two
 * addresses; all ten fields are strings, returned unchanged by the getters.
 */
package com.belrilin.modules.coupon.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WealCouponItemEntity implements Serializable {

    @Expose
    @SerializedName("id")
    String id;
    @Expose
    @SerializedName("title")
    String title;
    @Expose
    @SerializedName("desc")
    String desc;
    @Expose
    @SerializedName("image")
    String image;
    @Expose
    @SerializedName("label")
    String label;
    @Expose
    @SerializedName("tag")
    String tag;
    @Expose
    @SerializedName("time")
    String time;
    /**
     * viewCount is text, so sorting or adding counts needs a parse, and it can hold non-digit
     * characters as sent.
     */
    @Expose
    @SerializedName("viewCount")
    String viewCount;
    /**
     * shareLink and url come from separate keys; neither falls back to the other when null.
     */
    @Expose
    @SerializedName("shareLink")
    String shareLink;
    @Expose
    @SerializedName("url")
    String url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImage() {
        return image;
    }

    public String getLabel() {
        return label;
    }

    public String getTag() {
        return tag;
    }

    public String getTime() {
        return time;
    }

    public String getViewCount() {
        return viewCount;
    }

    public String getShareLink() {
        return shareLink;
    }

    public String getUrl() {
        return url;
    }
}
