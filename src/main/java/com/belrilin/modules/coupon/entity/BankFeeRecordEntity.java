/*
 * Single settlement row: a title, an amount kept as text in num, and the settle time as text, each
 * null when its key is missing from the JSON.
 */
package com.belrilin.modules.coupon.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BankFeeRecordEntity implements Serializable {

    @Expose
    @SerializedName("title")
    String title;
    @Expose
    @SerializedName("num")
    String num;
    @Expose
    @SerializedName("settleTime")
    String settleTime;

    public String getTitle() {
        return title;
    }

    public String getNum() {
        return num;
    }

    public String getSettleTime() {
        return settleTime;
    }
}
