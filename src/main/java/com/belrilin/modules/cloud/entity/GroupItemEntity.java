/*
 * Holds one group row as parsed by Gson from JSON keys of the same names; the getters only read,
 * and setIsOpen is the one mutator, so the switch state can be changed in place without a new
 * response. Its fields carry no @Expose, so a Gson that filters on that annotation would leave
 * every one of them unset.
 */
package com.belrilin.modules.cloud.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One WeChat group of the cloud sender: name, members, status and whether sending to it is on (isOpen 1).
 */
public class GroupItemEntity implements Serializable {
    @SerializedName("groupId")
    String groupId;

    @SerializedName("groupName")
    String groupName;

    @SerializedName("peopleNum")
    String peopleNum;

    @SerializedName("status")
    int status;

    @SerializedName("statusName")
    String statusName;

    @SerializedName("faq")
    String faq;

    @SerializedName("isOpen")
    int isOpen;


    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getPeopleNum() {
        return peopleNum;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getFaq() {
        return faq;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }
}
