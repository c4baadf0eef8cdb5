/*
 * Gson-mapped holder for the config returned by getCloudConfig and getSendInfo in
 * CloudRepositoryImpl. Each @SerializedName gives the JSON key, and the @Expose marks matter when
 * the Gson instance honours them. A missing key leaves the default: null for objects, 0 for
 * numbers. Writing it out with Java serialization also needs DialogInfo and MiddleDetialResp to be
 * serializable whenever those fields are set.
 */
package com.belrilin.modules.cloud.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorridor.network.bean.MiddleDetialResp;

import java.io.Serializable;
import java.util.List;

public class CloudInitEntity implements Serializable {
    @Expose
    @SerializedName("balance")
    String balance;
    /**
     * This is null when the key is absent, so callers must check it before iterating.
     */
    @Expose
    @SerializedName("banners")
    List<MiddleDetialResp> banners;
    @Expose
    @SerializedName("countdown")
    long countdown;
    @Expose
    @SerializedName("loginInterval")
    int loginInterval;
    @Expose
    @SerializedName("loginTimeout")
    int loginTimeout;

    @Expose
    @SerializedName("isShowRebate")
    int isShowRebate;

    /**
     * The JSON key "isShowPublic" fills a field and accessors named isShowPublicRebate.
     */
    @Expose
    @SerializedName("isShowPublic")
    int isShowPublicRebate;

    /**
     * Filled from the JSON key "popView".
     */
    @Expose
    @SerializedName("popView")
    DialogInfo dialogInfo;


    public int getIsShowRebate() {
        return isShowRebate;
    }

    public int getIsShowPublicRebate() {
        return isShowPublicRebate;
    }

    public void setIsShowPublicRebate(int isShowPublicRebate) {
        this.isShowPublicRebate = isShowPublicRebate;
    }

    public void setIsShowRebate(int isShowRebate) {
        this.isShowRebate = isShowRebate;
    }

    public DialogInfo getDialogInfo() {
        return dialogInfo;
    }

    public void setDialogInfo(DialogInfo dialogInfo) {
        this.dialogInfo = dialogInfo;
    }

    public List<MiddleDetialResp> getBanners() {
        return banners;
    }

    public void setBanners(List<MiddleDetialResp> banners) {
        this.banners = banners;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public int getLoginInterval() {
        return loginInterval;
    }

    public void setLoginInterval(int loginInterval) {
        this.loginInterval = loginInterval;
    }

    public int getLoginTimeout() {
        return loginTimeout;
    }

    public void setLoginTimeout(int loginTimeout) {
        this.loginTimeout = loginTimeout;
    }
}
