/*
 * Gson-mapped response of getGroupList that joins a group list, a timeline switch and a send
 * status. Two keys differ from their field names: "wechatTimeLine" fills timeLineSwitch and
 * "statusInfo" fills sendInfo, a SendInfoEntity.
 */
package com.belrilin.modules.cloud.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GroupEntity  implements Serializable {
    @Expose
    @SerializedName("group")
    GroupListEntity group;
    /**
     * An int flag; an absent key leaves 0.
     */
    @Expose
    @SerializedName("wechatTimeLine")
    int timeLineSwitch;

    @Expose
    @SerializedName("statusInfo")
    SendInfoEntity sendInfo;

    public GroupListEntity getGroup() {
        return group;
    }

    public void setGroup(GroupListEntity group) {
        this.group = group;
    }

    public int getTimeLineSwitch() {
        return timeLineSwitch;
    }

    public void setTimeLineSwitch(int timeLineSwitch) {
        this.timeLineSwitch = timeLineSwitch;
    }

    public SendInfoEntity getSendInfo() {
        return sendInfo;
    }

    public void setSendInfo(SendInfoEntity sendInfo) {
        this.sendInfo = sendInfo;
    }
}
