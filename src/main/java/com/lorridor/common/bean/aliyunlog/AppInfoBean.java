/*
 * Holds app state (version, app type, and the proxy, first-launch and working flags) as a
 * Gson-mapped, Serializable bean. Each @SerializedName fixes the JSON key, and @Expose keeps the
 * field when Gson is built to include only exposed fields.
 */
package com.lorridor.common.bean.aliyunlog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppInfoBean implements Serializable{
    @SerializedName("app_version")
    @Expose
    private String app_version;
    @SerializedName("use_proxy")
    @Expose
    private boolean use_proxy;
    @SerializedName("app_type")
    @Expose
    private String app_type;
    @SerializedName("firstLaunch")
    @Expose
    private boolean firstLaunch;
    @SerializedName("isworking")
    @Expose
    private boolean isworking;
    public String getApp_version() {
        return app_version;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public boolean isUse_proxy() {
        return use_proxy;
    }

    public void setUse_proxy(boolean use_proxy) {
        this.use_proxy = use_proxy;
    }

    public String getApp_type() {
        return app_type;
    }

    public void setApp_type(String app_type) {
        this.app_type = app_type;
    }

    public boolean isFirstLaunch() {
        return firstLaunch;
    }

    public void setFirstLaunch(boolean firstLaunch) {
        this.firstLaunch = firstLaunch;
    }

    public boolean isIsworking() {
        return isworking;
    }

    public void setIsworking(boolean isworking) {
        this.isworking = isworking;
    }
}
