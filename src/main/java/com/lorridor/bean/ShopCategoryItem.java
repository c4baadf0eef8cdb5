/*
 * One shop entry with name, link, remark and icon strings plus an int isJumpAli, all read by Gson
 * and returned unchanged by the getters.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ShopCategoryItem implements Serializable {
    @Expose
    @SerializedName("shopName")
    private String shopName;

    /**
     * An int rather than a boolean, so the JSON must send a number such as 0 or 1. A JSON true or
     * false fails parsing.
     */
    @Expose
    @SerializedName("isJumpAli")
    private int isJumpAli;

    @Expose
    @SerializedName("link")
    private String link;

    @Expose
    @SerializedName("remark")
    private String remark;

    @Expose
    @SerializedName("shopIcon")
    private String shopIcon;

    public String getShopName() {
        return shopName;
    }

    public int getIsJumpAli() {
        return isJumpAli;
    }

    public String getLink() {
        return link;
    }

    public String getRemark() {
        return remark;
    }

    public String getShopIcon() {
        return shopIcon;
    }
}
