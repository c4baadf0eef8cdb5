/*
 * One shared item's cover image, link, fee, creation time and an int count, parsed by Gson. fee
 * and createdTime stay as text, so any sum or date handling happens outside this class.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ShareItemInfo implements Serializable {
    @Expose
    @SerializedName("coverImage")
    private String coverImage;

    @Expose
    @SerializedName("link")
    private String link;

    @Expose
    @SerializedName("fee")
    private String fee;

    @Expose
    @SerializedName("createdTime")
    private String createdTime;

    /**
     * count must arrive as a JSON number or a numeric string. A missing key reads as 0.
     */
    @Expose
    @SerializedName("count")
    private int count;

    public String getCoverImage() {
        return coverImage;
    }

    public String getLink() {
        return link;
    }

    public String getFee() {
        return fee;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public int getCount() {
        return count;
    }
}
