/*
 * Holds two integer switches that Gson reads from the JSON keys friendShare and circleShare into
 * wxShare and wxZoneShare, and exposes them through plain getters and setters; a key missing from
 * the JSON leaves its value at 0.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WxSwitchConf implements Serializable {


    @SerializedName("friendShare")
    @Expose
    int wxShare;

    @SerializedName("circleShare")
    @Expose
    int wxZoneShare;

    public WxSwitchConf() {
    }

    public int getWxShare() {
        return wxShare;
    }

    public void setWxShare(int wxShare) {
        this.wxShare = wxShare;
    }

    public int getWxZoneShare() {
        return wxZoneShare;
    }

    public void setWxZoneShare(int wxZoneShare) {
        this.wxZoneShare = wxZoneShare;
    }
}
