/*
 * Holds income figures decoded by Gson: expect and income strings with an order count, plus a
 * second count and income pair read from zy-prefixed keys.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DayIncomeBean implements Serializable {

    @SerializedName(value = "expect")
    @Expose
    String expect;
    @SerializedName(value = "order")
    @Expose
    int order;
    /**
     * Amounts are strings while counts are ints, so a missing count reads 0 and a missing amount
     * reads null.
     */
    @SerializedName(value = "income")
    @Expose
    String income;
    /**
     * JSON keys zyOrder and zyIncome fill selfOrder and selfIncome, so the accessors for these use
     * the self names.
     */
    @SerializedName(value = "zyOrder")
    @Expose
    int selfOrder;
    @SerializedName(value = "zyIncome")
    @Expose
    String selfIncome;

    public String getExpect() {
        return expect;
    }

    public void setExpect(String expect) {
        this.expect = expect;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public int getSelfOrder() {
        return selfOrder;
    }

    public void setSelfOrder(int selfOrder) {
        this.selfOrder = selfOrder;
    }

    public String getSelfIncome() {
        return selfIncome;
    }

    public void setSelfIncome(String selfIncome) {
        this.selfIncome = selfIncome;
    }
}
