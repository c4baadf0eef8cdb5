/*
 * Serializable Gson model pairing a url with a float whRate, both read from JSON keys of the same
 * names and exposed through plain getters and setters.
 */
package com.belrilin.modules.fx.v2.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RateImageBean implements Serializable {
    @SerializedName("url")
    String url;
    @SerializedName("whRate")
    float whRate;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public float getWhRate() {
        return whRate;
    }

    public void setWhRate(float whRate) {
        this.whRate = whRate;
    }
}
