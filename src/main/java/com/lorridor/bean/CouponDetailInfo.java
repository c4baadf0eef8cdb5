/*
 * Holds coupon detail data decoded from JSON: a navigation URL, share info and an activity URL.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CouponDetailInfo implements Serializable {
    public void setNavigateURL(String navigateURL) {
        this.navigateURL = navigateURL;
    }

    public String getNavigateURL() {

        return navigateURL;
    }

    /**
     * JSON key url fills navigateURL.
     */
    @Expose
    @SerializedName("url")
    private String navigateURL;
    /**
     * shareInfo has a getter but no setter, so within this class it is filled only by Gson's field
     * binding.
     */
    @Expose
    @SerializedName("shareInfo")
    private ShareInfo shareInfo;

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    @Expose
    @SerializedName(value = "activityUrl")
    private String activityUrl;

}
