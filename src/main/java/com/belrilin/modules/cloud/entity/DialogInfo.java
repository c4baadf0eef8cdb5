package com.belrilin.modules.cloud.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The pop-up of the cloud index (JSON popView): shown when isShow is 1; the image opens link.
 */
public class DialogInfo implements Serializable {
    @SerializedName("isShow")
    int isShow;

    @SerializedName("image")
    String image;

    @SerializedName("link")
    String link;


    public int getIsShow() {
        return isShow;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
