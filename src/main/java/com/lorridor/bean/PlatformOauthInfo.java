/*
 * Gson holder for an integer flag, a URL string and a long interval, read from "isNeedOauth",
 * "oauthUrl" and "intervalTime".
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlatformOauthInfo implements Serializable {


    @Expose
    @SerializedName("isNeedOauth")
    private int isNeedOauth;

    @Expose
    @SerializedName("oauthUrl")
    private String oauthUrl;

    /**
     * A long, so interval values beyond the int range read without overflow; this class fixes no
     * unit, and a missing key gives 0.
     */
    @Expose
    @SerializedName("intervalTime")
    long intervalTime;

    public long getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(long intervalTime) {
        this.intervalTime = intervalTime;
    }

    public int getIsNeedOauth() {
        return isNeedOauth;
    }

    public void setIsNeedOauth(int isNeedOauth) {
        this.isNeedOauth = isNeedOauth;
    }

    public String getOauthUrl() {
        return oauthUrl;
    }

    public void setOauthUrl(String oauthUrl) {
        this.oauthUrl = oauthUrl;
    }

}
