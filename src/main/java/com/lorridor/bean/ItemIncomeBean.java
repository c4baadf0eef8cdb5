/*
 * Holds three strings, amount, protectionAmount and income, each decoded by Gson from the JSON key
 * of the same name. Each stays null when its key is absent. Because the values are text, a caller
 * must parse them before doing arithmetic.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ItemIncomeBean implements Serializable {

    @Expose
    @SerializedName("amount")
    String amount;

    @Expose
    @SerializedName("protectionAmount")
    String protectionAmount;

    @Expose
    @SerializedName("income")
    String income;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getProtectionAmount() {
        return protectionAmount;
    }

    public void setProtectionAmount(String protectionAmount) {
        this.protectionAmount = protectionAmount;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }
}
