/*
 * Holds nine string fields that Gson copies one to one from a JSON object, with no logic besides
 * getters and setters. Each value is kept as a string, the two rate fields included, so any
 * numeric use needs parsing by the caller. A missing key leaves its field null.
 */
package com.belrilin.modules.app.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 百川合成链接响应数据
 */
public class GetBaichuanItemEntity implements Serializable {
    @Expose
    @SerializedName("activityId")
    private String activityId;
    @Expose
    @SerializedName("itemId")
    private String itemId;
    @Expose
    @SerializedName("vegasCode")
    private String vegasCode;
    /**
     * Declared as String, so a JSON number such as 12.5 is still accepted, because Gson's string
     * reading takes numbers as their text. Converting and validating the value is left to whoever
     * reads it.
     */
    @Expose
    @SerializedName("dlRate")
    private String dlRate;
    @Expose
    @SerializedName("maxDlRate")
    private String maxDlRate;

    @Expose
    @SerializedName("pid")
    private String pid;

    @Expose
    @SerializedName("relationId")
    private String relationId;

    /**
     * A URL string passed through unchanged; nothing here checks that it is well formed.
     */
    @Expose
    @SerializedName("materialSourceUrl")
    private String materialSourceUrl;

    /**
     * Stored verbatim; no splitting or decoding of the parameters happens here.
     */
    @Expose
    @SerializedName("linkParams")
    private String linkParams;



    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getVegasCode() {
        return vegasCode;
    }

    public void setVegasCode(String vegasCode) {
        this.vegasCode = vegasCode;
    }

    public String getDlRate() {
        return dlRate;
    }

    public void setDlRate(String dlRate) {
        this.dlRate = dlRate;
    }

    public String getMaxDlRate() {
        return maxDlRate;
    }

    public void setMaxDlRate(String maxDlRate) {
        this.maxDlRate = maxDlRate;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public String getMaterialSourceUrl() {
        return materialSourceUrl;
    }

    public void setMaterialSourceUrl(String materialSourceUrl) {
        this.materialSourceUrl = materialSourceUrl;
    }

    public String getLinkParams() {
        return linkParams;
    }

    public void setLinkParams(String linkParams) {
        this.linkParams = linkParams;
    }
}
