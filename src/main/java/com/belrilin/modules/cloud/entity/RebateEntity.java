/*
 * Gson-mapped result of getRebateInfo, holding pid, banners, status, an auto-callback flag,
 * countdown and a content string. The accessors pass values through untouched, and absent keys
 * give null or 0.
 */
package com.belrilin.modules.cloud.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorridor.network.bean.MiddleDetialResp;

import java.io.Serializable;
import java.util.List;

public class RebateEntity  implements Serializable {
    @Expose
    @SerializedName("pid")
    String pid;

    @Expose
    @SerializedName("banners")
    List<MiddleDetialResp> banners;

    @Expose
    @SerializedName("status")
    int status;
    /**
     * The JSON key "isAutoCallBack" fills isAuthBack, which getIsAuthBack and setIsAuthBack reach;
     * renaming the field keeps the mapping as long as the annotation stays.
     */
    @Expose
    @SerializedName("isAutoCallBack")
    int isAuthBack;

    /**
     * A long, unlike the int fields, so countdowns beyond the int range still parse.
     */
    @Expose
    @SerializedName("countdown")
    long countdown;
    @Expose
    @SerializedName("content")
    String content;

    public List<MiddleDetialResp> getBanners() {
        return banners;
    }

    public void setBanners(List<MiddleDetialResp> banners) {
        this.banners = banners;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsAuthBack() {
        return isAuthBack;
    }

    public void setIsAuthBack(int isAuthBack) {
        this.isAuthBack = isAuthBack;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
