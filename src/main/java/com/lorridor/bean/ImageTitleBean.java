/*
 * Five read-only strings for an image, title, description, share link and url, which Gson fills
 * from the key named in each @SerializedName.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ImageTitleBean implements Serializable {
    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("desc")
    private String desc;

    @Expose
    @SerializedName("shareLink")
    private String shareLink;

    /**
     * url and shareLink are separate keys and separate fields. Neither getter falls back to the
     * other when one is null.
     */
    @Expose
    @SerializedName("url")
    private String url;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getShareLink() {
        return shareLink;
    }

    public String getUrl() {
        return url;
    }
}
