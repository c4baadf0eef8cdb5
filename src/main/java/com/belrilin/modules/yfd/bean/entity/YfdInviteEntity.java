/*
 * Gson model for an invite activity: its time and notice text, an invite count, an exchange flag,
 * and status and button labels. InviteContract.Model.fetchInviteInfo emits it, and
 * InviteContract.View.showInviteInfo receives it for display.
 */
package com.belrilin.modules.yfd.bean.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class YfdInviteEntity implements Serializable {

    @SerializedName("activityTime")
    String activityTime;

    @SerializedName("notice")
    String notice;

    /**
     * Primitive int, so a response without inviteNum yields 0 invites.
     */
    @SerializedName("inviteNum")
    int inviteNum;

    /**
     * isExchange is an int, not a boolean, so the JSON must carry a number here. A true/false
     * value makes Gson fail to deserialize the object.
     */
    @SerializedName("isExchange")
    int isExchange;

    /**
     * statusText and buttonText are display strings taken directly from the response rather than
     * built locally.
     */
    @SerializedName("statusText")
    String statusText;

    @SerializedName("buttonText")
    String buttonText;

    public String getActivityTime() {
        return activityTime;
    }

    public void setActivityTime(String activityTime) {
        this.activityTime = activityTime;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public int getInviteNum() {
        return inviteNum;
    }

    public void setInviteNum(int inviteNum) {
        this.inviteNum = inviteNum;
    }

    public int getIsExchange() {
        return isExchange;
    }

    public void setIsExchange(int isExchange) {
        this.isExchange = isExchange;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }
}
