/*
 * Holds one set of figures: an income string and order count from "fee" and "order", a type, and
 * matching values from "feepre", "orderpre" and "pretype". Income stays a string as sent, so it
 * must be parsed before arithmetic; the int fields default to 0 when their keys are absent.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OverviewItemBean implements Serializable {

    @SerializedName("fee")
    @Expose
    String income;// 收入

    @SerializedName("order")
    @Expose
    int orderSum;//订单总数

    @SerializedName("type")
    @Expose
    int type;

    /**
     * Each pre field pairs with a plain counterpart: orderSumPre with orderSum, incomePre with
     * income, preType with type.
     */
    @SerializedName("orderpre")
    @Expose
    int orderSumPre;

    @SerializedName("feepre")
    @Expose
    String incomePre;

    @SerializedName("pretype")
    @Expose
    int preType;


    public int getPreType() {
        return preType;
    }

    public void setPreType(int preType) {
        this.preType = preType;
    }

    public String getIncomePre() {
        return incomePre;
    }

    public void setIncomePre(String incomePre) {
        this.incomePre = incomePre;
    }

    public int getOrderSumPre() {
        return orderSumPre;
    }

    public void setOrderSumPre(int orderSumPre) {
        this.orderSumPre = orderSumPre;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOrderSum() {
        return orderSum;
    }

    public void setOrderSum(int orderSum) {
        this.orderSum = orderSum;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }
}
