/*
 * Two strings filled by Gson from the image and url keys and returned unchanged; either one is
 * null when its key is missing.
 */
package com.belrilin.modules.yfd.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * An image with the link it opens.
 */
public class YfdImageInfo implements Serializable {
    @SerializedName("image")
    String image;

    @SerializedName("url")
    String url;


    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
