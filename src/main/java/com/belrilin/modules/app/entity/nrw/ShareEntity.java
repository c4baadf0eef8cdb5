/*
 * Two strings Gson reads for the invite share, an image and a text; with no logic here, either one
 * is null when the response leaves it out.
 */
package com.belrilin.modules.app.entity.nrw;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

/**
 * Invite share of the red-packet page (api/3/red/share).
 */
public class ShareEntity implements Serializable {

    @Expose
    private String img;
    @Expose
    private String text;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
