/*
 * Gson model of a share card with url, img, title and desc, each read from the JSON key of the
 * same name. With only getters, values come from deserialisation, and keys absent from the JSON
 * stay null.
 */
package com.belrilin.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CollegeShareCardBean implements Serializable {
    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("img")
    private String img;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("desc")
    private String desc;

    public String getUrl() {
        return url;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
