/*
 * Gson maps the single JSON key "shareImage" to a String field, which stays null if the response
 * lacks that key.
 */
package com.belrilin.modules.coupon.entity.meituan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShareResp implements Serializable {
    @Expose
    @SerializedName("shareImage")
    String shareImage;

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }
}
