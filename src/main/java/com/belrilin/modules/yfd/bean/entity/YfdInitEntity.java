/*
 * Gson model for an initial page response that gathers send status, login details, send settings
 * as a YfdGroupInfo, a group list, a notice, two banners, a balance and an initial tip into one
 * object. It is filled by deserialization and exposed through getters and setters without
 * validation. IndexContract.Model returns it from both fetchInitData and fetchIndexInfo, and
 * IndexContract.View receives it in showInitData.
 */
package com.belrilin.modules.yfd.bean.entity;

import com.google.gson.annotations.SerializedName;
import com.belrilin.modules.yfd.bean.YfdGroupInfo;
import com.belrilin.modules.yfd.bean.YfdGroupItem;
import com.belrilin.modules.yfd.bean.YfdImageInfo;
import com.belrilin.modules.yfd.bean.YfdInitTip;
import com.belrilin.modules.yfd.bean.YfdLoginInfo;

import java.io.Serializable;
import java.util.List;

public class YfdInitEntity implements Serializable {

    /**
     * Primitive int, so an absent sendStatus reads as 0, and what each value means is left to the
     * code that reads it.
     */
    @SerializedName("sendStatus")
    int sendStatus;

    @SerializedName("loginInfo")
    YfdLoginInfo loginInfo;

    @SerializedName("sendInfo")
    YfdGroupInfo sendInfo;

    /**
     * A second group list beside sendInfo's own groupList, and both use the key groupList at
     * different nesting levels. They are filled independently.
     */
    @SerializedName("groupList")
    List<YfdGroupItem> groupList;

    @SerializedName("sendNotice")
    String sendNotice;

    /**
     * The JSON key banners fills a single YfdImageInfo. The value must be a JSON object, because
     * Gson throws on an array here.
     */
    @SerializedName("banners")
    YfdImageInfo banner;

    /**
     * The annotation fixes the key activityBanner, so renaming the Java field does not change
     * parsing.
     */
    @SerializedName("activityBanner")
    YfdImageInfo middleBanner;

    /**
     * The balance is kept as an unparsed String.
     */
    @SerializedName("balance")
    String balance;

    @SerializedName("initTip")
    YfdInitTip initTip;

    public YfdInitTip getInitTip() {
        return initTip;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setInitTip(YfdInitTip initTip) {
        this.initTip = initTip;
    }

    public YfdImageInfo getBanner() {
        return banner;
    }

    public void setBanner(YfdImageInfo banner) {
        this.banner = banner;
    }

    public YfdImageInfo getMiddleBanner() {
        return middleBanner;
    }

    public void setMiddleBanner(YfdImageInfo middleBanner) {
        this.middleBanner = middleBanner;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public YfdLoginInfo getLoginInfo() {
        return loginInfo;
    }

    public void setLoginInfo(YfdLoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }

    public YfdGroupInfo getSendInfo() {
        return sendInfo;
    }

    public void setSendInfo(YfdGroupInfo sendInfo) {
        this.sendInfo = sendInfo;
    }

    public String getSendNotice() {
        return sendNotice;
    }

    public void setSendNotice(String sendNotice) {
        this.sendNotice = sendNotice;
    }

    public List<YfdGroupItem> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<YfdGroupItem> groupList) {
        this.groupList = groupList;
    }
}
