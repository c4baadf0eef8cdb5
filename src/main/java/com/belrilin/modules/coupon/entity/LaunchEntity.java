/*
 * Gson-mapped set of five values from one JSON object, three strings for images and a URL and two
 * ints, reached only through getters and setters.
 */
package com.belrilin.modules.coupon.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LaunchEntity implements Serializable {

    @Expose
    @SerializedName("launchImage")
    String launchImage;
    @Expose
    @SerializedName("launchUrl")
    String launchUrl;
    /**
     * An int, not a boolean, mapped from "isLogin"; it stays 0 when the key is absent, and its
     * getter is getIsLogin().
     */
    @Expose
    @SerializedName("isLogin")
    int isLogin;
    /**
     * Also 0 when missing from the JSON; this class fixes no unit for the value and checks no
     * range.
     */
    @Expose
    @SerializedName("retainTime")
    int retainTime;

    /**
     * Mapped the same way as the other strings, from the key "shareImage", and null when that key
     * is absent.
     */
    @Expose
    @SerializedName("shareImage")
    String shareImage;

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public String getLaunchImage() {
        return launchImage;
    }

    public void setLaunchImage(String launchImage) {
        this.launchImage = launchImage;
    }

    public String getLaunchUrl() {
        return launchUrl;
    }

    public void setLaunchUrl(String launchUrl) {
        this.launchUrl = launchUrl;
    }

    public int getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(int isLogin) {
        this.isLogin = isLogin;
    }

    public int getRetainTime() {
        return retainTime;
    }

    public void setRetainTime(int retainTime) {
        this.retainTime = retainTime;
    }
}
