/*
 * Maps a JSON object's "type" number and its nested "itemInfo" object; a missing "type" reads as
 * 0, and a missing "itemInfo" reads as null.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class TmItemBean implements Serializable {
    @Expose
    @SerializedName("type")
    private int type;

    @Expose
    @SerializedName("itemInfo")
    private ItemInfo itemInfo;

    public int getType() {
        return type;
    }

    public ItemInfo getItemInfo() {
        return itemInfo;
    }
}
