/*
 * Holds two text values from JSON, "mini" and "price", read-only; price stays a string so its
 * formatting is kept.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class YouxuanShareImageBean implements Serializable {
    @Expose
    @SerializedName("mini")
    private String mini;

    @Expose
    @SerializedName("price")
    private String price;

    public String getMini() {
        return mini;
    }

    public String getPrice() {
        return price;
    }
}
