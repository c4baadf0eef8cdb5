/*
 * Gson reads three strings from the keys time, price and pricePre. The price values stay as text,
 * so any arithmetic needs the caller to parse them first.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class BountyBean implements Serializable {
    @Expose
    @SerializedName("time")
    private String time;

    @Expose
    @SerializedName("price")
    private String price;

    @Expose
    @SerializedName("pricePre")
    private String pricePre;

    public String getTime() {
        return time;
    }

    public String getPrice() {
        return price;
    }

    public String getPricePre() {
        return pricePre;
    }
}
