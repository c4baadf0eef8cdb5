/*
 * Gson fills an int hasApply, a groupRole string, a boolean status and an int appStatus from the
 * response.
 */
package com.lorridor.network.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class XsjApplyResp implements Serializable {
    @Expose
    @SerializedName("hasApply")
    private int hasApply;

    @Expose
    @SerializedName("groupRole")
    private String groupRole;

    /**
     * Unlike the int flags beside it, status is boolean, so the server must send true or false or
     * their string forms; a number fails parsing.
     */
    @Expose
    @SerializedName("status")
    private boolean status;

    @Expose
    @SerializedName("appStatus")
    private int appStatus;

    public int getHasApply() {
        return hasApply;
    }

    public String getGroupRole() {
        return groupRole;
    }

    public boolean isStatus() {
        return status;
    }

    public int getAppStatus() {
        return appStatus;
    }
}
