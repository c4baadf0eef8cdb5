/*
 * Carries two strings, activityUrl and vipLink, read by Gson from keys of the same names, with
 * plain accessors and no other logic; either is null when its key is absent.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VipLinkBean implements Serializable {

    @SerializedName(value = "activityUrl")
    @Expose
    String activityUrl;

    @SerializedName(value = "vipLink")
    @Expose
    String vipLink;

    public String getActivityUrl() {
        return activityUrl;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public String getVipLink() {
        return vipLink;
    }

    public void setVipLink(String vipLink) {
        this.vipLink = vipLink;
    }
}
