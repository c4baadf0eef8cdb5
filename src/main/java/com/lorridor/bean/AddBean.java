/*
 * Read-only holder for a receiver's name, phone, address and remark read from JSON. With no
 * setters, the fields are filled only by deserialization, and an absent key makes its getter
 * return null.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class AddBean implements Serializable {
    @Expose
    @SerializedName("receiver")
    private String receiver;

    @Expose
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("address")
    private String address;

    @Expose
    @SerializedName("remark")
    private String remark;

    public String getReceiver() {
        return receiver;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getRemark() {
        return remark;
    }
}
