/*
 * Gson reads three values: content text, an int under isCommend, and an item id string. Nothing is
 * derived, and each getter returns its parsed field, with 0 for a missing isCommend.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CommentsBean implements Serializable {
    @Expose
    @SerializedName("content")
    private String content;

    @Expose
    @SerializedName("isCommend")
    private int isCommend;

    @Expose
    @SerializedName("itemId")
    private String itemId;

    public String getContent() {
        return content;
    }

    public int getIsCommend() {
        return isCommend;
    }

    public String getItemId() {
        return itemId;
    }
}
