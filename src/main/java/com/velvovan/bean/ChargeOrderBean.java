/*
 * Holds a charge-order reply: an order number, a wait time and two untyped values, with Gson
 * mapping each JSON key onto a field whose Java name may differ from the key.
 */
package com.velvovan.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChargeOrderBean implements Serializable {
    /**
     * Filled from "charge" and typed as Object, so Gson stores whatever JSON shape arrives, for
     * example a map for an object or a Double for a number.
     */
    @Expose
    @SerializedName("charge")
    Object chargeId;
    @Expose
    @SerializedName("orderNo")
    String orderNo;
    @Expose
    @SerializedName("sign")
    Object sign;
    /**
     * Read from "waitTime"; as a primitive int it stays 0 when the key is absent.
     */
    @Expose
    @SerializedName("waitTime")
    int time;

    public Object getSign() {
        return sign;
    }

    public void setSign(Object sign) {
        this.sign = sign;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Object getChargeId() {
        return chargeId;
    }

    public void setChargeId(Object chargeId) {
        this.chargeId = chargeId;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
