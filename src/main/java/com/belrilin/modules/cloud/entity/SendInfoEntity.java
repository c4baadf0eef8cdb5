/*
 * Gson-mapped send status, nested in GroupEntity under "statusInfo". Three of its four fields use
 * JSON keys unlike their names: "title" fills statusName, "amount" fills sendAmount and "desc"
 * fills stopDes.
 */
package com.belrilin.modules.cloud.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SendInfoEntity implements Serializable {

    @Expose
    @SerializedName("status")
    int status;
    @Expose
    @SerializedName("title")
    String statusName;
    /**
     * An absent key leaves 0, which cannot be told apart from a real zero amount.
     */
    @Expose
    @SerializedName("amount")
    int sendAmount;
    @Expose
    @SerializedName("desc")
    String stopDes;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public int getSendAmount() {
        return sendAmount;
    }

    public void setSendAmount(int sendAmount) {
        this.sendAmount = sendAmount;
    }

    public String getStopDes() {
        return stopDes;
    }

    public void setStopDes(String stopDes) {
        this.stopDes = stopDes;
    }
}
