/*
 * Gson-mapped charge info made of a tip text, a link tied to that tip and an integer amount.
 */
package com.belrilin.modules.yfd.bean.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class YfdChargeEntity implements Serializable {

    @SerializedName("tip")
    String tip;

    /**
     * Primitive int, so an absent amount key leaves it at 0 rather than null.
     */
    @SerializedName("amount")
    int amount;

    @SerializedName("tipLink")
    String tipLink;

    public String getTipLink() {
        return tipLink;
    }

    public void setTipLink(String tipLink) {
        this.tipLink = tipLink;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
