/*
 * Holds a response decoded from JSON, binding the keys info, isConfirm and qq through Gson
 * annotations to fields that plain accessors only read and write.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddressResp implements Serializable {
    @SerializedName(value = "info")
    @Expose
    AddBean info;
    /**
     * isConfirm is an int, so a response without this key leaves it at 0.
     */
    @SerializedName(value = "isConfirm")
    @Expose
    int isConfirm;
    @SerializedName(value = "qq")
    @Expose
    String qq;

    public AddBean getInfo() {
        return info;
    }

    public void setInfo(AddBean info) {
        this.info = info;
    }

    public int getIsConfirm() {
        return isConfirm;
    }

    public void setIsConfirm(int isConfirm) {
        this.isConfirm = isConfirm;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }
}
