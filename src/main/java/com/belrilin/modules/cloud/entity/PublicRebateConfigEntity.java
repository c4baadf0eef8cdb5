/*
 * Read-only holder for the official-account settings that Gson parses from the response; the three
 * strings come back exactly as sent and nothing here checks them.
 */
package com.belrilin.modules.cloud.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The user's official-account settings for public rebates; isChecked 1 when they are switched on.
 */
public class PublicRebateConfigEntity implements Serializable {

    @Expose
    @SerializedName("appId")
    String appId;

    @Expose
    @SerializedName("appSecret")
    String appSecret;

    @Expose
    @SerializedName("unlockSecret")
    String unlockSecret;

    /**
     * A missing key leaves 0, which reads as switched off.
     */
    @Expose
    @SerializedName("isChecked")
    int isChecked;

    public String getAppId() {
        return appId;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public String getUnlockSecret() {
        return unlockSecret;
    }

    public int getIsChecked() {
        return isChecked;
    }
}
