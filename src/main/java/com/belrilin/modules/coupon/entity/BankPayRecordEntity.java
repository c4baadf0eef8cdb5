/*
 * One withdrawal row parsed by Gson, with its period split into year and month strings and the
 * amount as text in num.
 */
package com.belrilin.modules.coupon.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * status 1 is pending, 2 failed (failReason says why).
 */
public class BankPayRecordEntity implements Serializable {

    @Expose
    @SerializedName("year")
    String year;
    @Expose
    @SerializedName("month")
    String month;
    @Expose
    @SerializedName("num")
    String num;
    /**
     * A missing key gives 0, which is neither pending (1) nor failed (2).
     */
    @Expose
    @SerializedName("status")
    int status;
    @Expose
    @SerializedName("failReason")
    String failReason;

    public String getYear() {
        return year;
    }

    public String getMonth() {
        return month;
    }

    public String getNum() {
        return num;
    }

    public int getStatus() {
        return status;
    }

    public String getFailReason() {
        return failReason;
    }
}
