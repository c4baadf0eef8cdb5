/*
 * Pairs an image address with a checked flag that can change. The object comes from Gson or from
 * the two-argument constructor, and setCheck can change the flag later while the address stays
 * fixed.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ImageCheckBean implements Serializable {
    @Expose
    @SerializedName("check")
    private boolean check;

    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;


    /**
     * Declared explicitly because defining the two-argument constructor removes the implicit
     * no-argument one.
     */
    public ImageCheckBean() {
    }

    public ImageCheckBean(String imageUrl, boolean check) {
        this.imageUrl = imageUrl;
        this.check = check;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
