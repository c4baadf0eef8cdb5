/*
 * Gson fills the group's id, name and stauts from keys of the same names, and the getters only
 * read them.
 */
package com.belrilin.modules.yfd.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One group of the cloud sender v2 (stauts 1: sending on).
 */
public class YfdGroupItem implements Serializable {
    @SerializedName("groupId")
    String groupId;

    @SerializedName("groupName")
    String groupName;

    /**
     * An int, so a missing key reads as 0, which is not the on value 1.
     */
    @SerializedName("stauts")
    int stauts;


    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getStauts() {
        return stauts;
    }
}
