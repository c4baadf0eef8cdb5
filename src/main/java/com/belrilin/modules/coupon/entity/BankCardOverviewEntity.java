/*
 * Parsed overview for the bank-card earnings page: Gson fills the flat fields and the nested
 * Account from one JSON object, and the getters return them untouched.
 */
package com.belrilin.modules.coupon.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Bank-card earnings overview: totals, notice, the user's role and withdrawal account.
 */
public class BankCardOverviewEntity implements Serializable {

    /**
     * Amounts stay as the server's text, so any sum or comparison must parse them first.
     */
    @Expose
    @SerializedName("total")
    String total;
    @Expose
    @SerializedName("withdraw")
    String withdraw;
    @Expose
    @SerializedName("notice")
    String notice;
    /**
     * An absent role key leaves 0.
     */
    @Expose
    @SerializedName("role")
    int role;
    /**
     * Stored beside the figures, so one response can carry both data and an error text.
     */
    @Expose
    @SerializedName("errorMsg")
    String errorMsg;
    @Expose
    @SerializedName("account")
    Account account;

    public String getTotal() {
        return total;
    }

    public String getWithdraw() {
        return withdraw;
    }

    public String getNotice() {
        return notice;
    }

    public int getRole() {
        return role;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Account getAccount() {
        return account;
    }

    /**
     * Static nested, so Gson can build it without an outer instance; it is Serializable as well,
     * which the outer class needs when it is serialized with a non-null account.
     */
    public static class Account implements Serializable {

        @Expose
        @SerializedName("userName")
        String userName;
        @Expose
        @SerializedName("aliPay")
        String aliPay;

        public String getUserName() {
            return userName;
        }

        public String getAliPay() {
            return aliPay;
        }
    }
}
