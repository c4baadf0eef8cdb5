/*
 * Holds the single share image string Gson reads from a response; it stays null when the key is
 * absent.
 */
package com.belrilin.modules.app.entity.zone;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class LiveShareImageEntity implements Serializable {

    @Expose
    private String shareImg;

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }
}
