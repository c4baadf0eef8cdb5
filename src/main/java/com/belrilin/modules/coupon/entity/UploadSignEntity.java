/*
 * Holds a message and an amount, both as text, parsed by Gson; each is null when its key is
 * missing.
 */
package com.belrilin.modules.coupon.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UploadSignEntity implements Serializable {

    @Expose
    @SerializedName("msg")
    String msg;
    @Expose
    @SerializedName("amount")
    String amount;

    public String getMsg() {
        return msg;
    }

    public String getAmount() {
        return amount;
    }
}
