/*
 * Text plus an int type parsed by Gson; a missing type key gives 0 and a missing str key gives
 * null.
 */
package com.belrilin.modules.coupon.entity.baokuan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PopItemEntity implements Serializable {

    @Expose
    @SerializedName("str")
    String str;
    @Expose
    @SerializedName("type")
    int type;

    public String getStr() {
        return str;
    }

    public int getType() {
        return type;
    }
}
