/*
 * Read-only Gson holder for one JSON object that mixes text fields, integer counters and a list of
 * image strings. Prices stay as text, so the server's formatting is kept, while counts are ints
 * that read 0 when their keys are missing. No serialVersionUID is declared, so changing the fields
 * changes the computed one, and copies written earlier with Java serialization then fail to read
 * back.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class WinIndexItem implements Serializable {
    @Expose
    @SerializedName("countdown")
    private int countdown;

    @Expose
    @SerializedName("coverImage")
    private String coverImage;

    /**
     * This is null when "imgs" is absent, not an empty list; the getter hands out this same list,
     * not a copy.
     */
    @Expose
    @SerializedName("imgs")
    private List<String> imgs;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("oldPrice")
    private String oldPrice;

    @Expose
    @SerializedName("price")
    private String price;

    @Expose
    @SerializedName("total")
    private int total;

    @Expose
    @SerializedName("number")
    private int number;

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("itemUrl")
    private String itemUrl;

    /**
     * Held as an int, so a missing key and an id of 0 look the same.
     */
    @Expose
    @SerializedName("activityId")
    private int activityId;

    public int getCountdown() {
        return countdown;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public String getTitle() {
        return title;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public String getPrice() {
        return price;
    }

    public int getTotal() {
        return total;
    }

    public int getNumber() {
        return number;
    }

    public String getUrl() {
        return url;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public int getActivityId() {
        return activityId;
    }
}
