/*
 * Popup content parsed by Gson: title, body text, two button captions and a link, plus an isValid
 * flag; the class only stores and returns them.
 */
package com.belrilin.modules.coupon.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FreePopEntity implements Serializable {

    @Expose
    @SerializedName("title")
    String title;
    @Expose
    @SerializedName("text")
    String text;
    /**
     * Captions are text only; the single link is the one target stored for the popup.
     */
    @Expose
    @SerializedName("leftButton")
    String leftButton;
    @Expose
    @SerializedName("rightButton")
    String rightButton;
    @Expose
    @SerializedName("link")
    String link;
    /**
     * An int flag; an absent key gives 0, so a response without it reads the same as one sending
     * 0.
     */
    @Expose
    @SerializedName("isValid")
    int isValid;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getLeftButton() {
        return leftButton;
    }

    public String getRightButton() {
        return rightButton;
    }

    public String getLink() {
        return link;
    }

    public int getIsValid() {
        return isValid;
    }
}
