/*
 * Mutable holder with a getter and a setter for every field, so it can be filled either by Gson
 * from JSON or by hand from stored data.
 */
package com.lorridor.common.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Fields a coupon shares with the local history table: the item id keys the row, publishTime is
 * filled from the row's create time (seconds).
 */
public class CouponDatabaseItem implements Serializable {
    /**
     * Distinct from itemId; both are text, and both may be null when their keys are absent.
     */
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("itemId")
    private String itemId;

    @Expose
    @SerializedName("link")
    private String link;

    /**
     * Held as a long; a missing key reads as 0.
     */
    @Expose
    @SerializedName("publishTime")
    private long publishTime;

    /**
     * Held as an int, so a missing key gives 0, the same as an explicit 0.
     */
    @Expose
    @SerializedName("type")
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
