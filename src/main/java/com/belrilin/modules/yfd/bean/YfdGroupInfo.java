/*
 * Gson data holder for one block of send settings: four string fields and a list of YfdGroupItem
 * entries. Each is mapped by @SerializedName to a JSON key of the same name and reached through
 * plain getters and setters with no checks.
 */
package com.belrilin.modules.yfd.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class YfdGroupInfo implements Serializable {

    @SerializedName("percentage")
    String percentage;

    @SerializedName("limitTip")
    String limitTip;

    @SerializedName("bindWay")
    String bindWay;

    @SerializedName("sendTip")
    String sendTip;

    /**
     * Stays null, not empty, when the JSON has no groupList key, so code reading it has to check
     * before iterating.
     */
    @SerializedName("groupList")
    List<YfdGroupItem> groupList;

    public String getSendTip() {
        return sendTip;
    }

    public void setSendTip(String sendTip) {
        this.sendTip = sendTip;
    }

    public String getBindWay() {
        return bindWay;
    }

    public void setBindWay(String bindWay) {
        this.bindWay = bindWay;
    }

    /**
     * The percentage comes back as the raw String from the JSON and is not parsed into a number
     * here.
     */
    public String getPercentage() {
        return percentage;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public String getLimitTip() {
        return limitTip;
    }

    public void setLimitTip(String limitTip) {
        this.limitTip = limitTip;
    }

    public List<YfdGroupItem> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<YfdGroupItem> groupList) {
        this.groupList = groupList;
    }
}
