/*
 * Carries a money amount and a bound account and name, all as strings parsed by Gson. The amount
 * is never converted to a number here.
 */
package com.belrilin.modules.fx.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TopBindResp implements Serializable {
    @Expose
    @SerializedName("money")
    String money;

    /**
     * The field is spelled aliPayAccount but the JSON key is alipayAccount with a lowercase p.
     * Keep the annotation when renaming.
     */
    @Expose
    @SerializedName("alipayAccount")
    String aliPayAccount;

    @Expose
    @SerializedName("alipayName")
    String alipayName;


    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getAliPayAccount() {
        return aliPayAccount;
    }

    public void setAliPayAccount(String aliPayAccount) {
        this.aliPayAccount = aliPayAccount;
    }

    public String getAlipayName() {
        return alipayName;
    }

    public void setAlipayName(String alipayName) {
        this.alipayName = alipayName;
    }
}
