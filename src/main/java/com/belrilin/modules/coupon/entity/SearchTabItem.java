package com.belrilin.modules.coupon.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A platform tab of the search result page; type is the platform (below 4 Taobao/PDD/JD, 4 own shop, 5 Vipshop, 6 Suning, 7 Meituan).
 */
public class SearchTabItem implements Serializable {

    @Expose
    @SerializedName("title")
    String title;
    @Expose
    @SerializedName("type")
    int type;

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
