/*
 * Holds one decoded JSON entry made of four strings, three of them stored under Java names that
 * differ from their keys. The class has plain accessors only.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IncomeDetailBean implements Serializable {


    /**
     * Filled from the "id" key.
     */
    @Expose
    @SerializedName("id")
    String feeId;

    /**
     * Filled from "amount" and kept as text, so summing entries requires parsing each value first.
     */
    @Expose
    @SerializedName("amount")
    String totalIncome;

    /**
     * Filled from "logtime" and stored without parsing.
     */
    @Expose
    @SerializedName("logtime")
    String detailTime;

    @Expose
    @SerializedName("title")
    String title;

    /**
     * Returns the value read from "amount".
     */
    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    public String getFeeId() {
        return feeId;
    }

    public void setFeeId(String feeId) {
        this.feeId = feeId;
    }

    public String getDetailTime() {
        return detailTime;
    }

    public void setDetailTime(String detailTime) {
        this.detailTime = detailTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
