/*
 * Gson maps the two strings in this class from the keys img and url. @Expose keeps them when
 * unannotated fields are excluded, and a key missing from the JSON leaves its field null.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class BaseImageUrl implements Serializable {
    @Expose
    @SerializedName("img")
    private String img;

    @Expose
    @SerializedName("url")
    private String url;

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
