/*
 * Gson maps an income summary response here: a time string, a numeric status, text fields for a
 * tip and a total, and two nested objects of identical shape, each holding income, amount and
 * protection amount as strings. Nothing is computed; callers read the parsed values through
 * getters.
 */
package com.lorridor.network.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class IncomeDetailV3Resp implements Serializable {
    @Expose
    @SerializedName("time")
    private String time;

    /**
     * Declared int, so the server must send a JSON number; a missing key leaves 0.
     */
    @Expose
    @SerializedName("status")
    private int status;

    @Expose
    @SerializedName("cashTip")
    private String cashTip;

    /**
     * Money values are kept as strings, so Gson stores the server text unchanged; a JSON 12.50 is
     * read as "12.50" rather than as a rounded double.
     */
    @Expose
    @SerializedName("totalIncome")
    private String totalIncome;

    /**
     * Null when the response omits this object, so callers must check before calling its getters.
     */
    @Expose
    @SerializedName("taobao")
    private Taobao taobao;

    @Expose
    @SerializedName("ziying")
    private Ziying ziying;

    public String getTime() {
        return time;
    }

    public int getStatus() {
        return status;
    }

    public String getCashTip() {
        return cashTip;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public Taobao getTaobao() {
        return taobao;
    }

    public Ziying getZiying() {
        return ziying;
    }

    public static class Taobao implements Serializable {
        @Expose
        @SerializedName("income")
        private String income;

        @Expose
        @SerializedName("amount")
        private String amount;

        @Expose
        @SerializedName("protectionAmount")
        private String protectionAmount;

        public String getIncome() {
            return income;
        }

        public String getAmount() {
            return amount;
        }

        public String getProtectionAmount() {
            return protectionAmount;
        }
    }

    /**
     * Same three keys as the type above but a separate class, so either can gain fields without
     * affecting the other.
     */
    public static class Ziying implements Serializable {
        @Expose
        @SerializedName("income")
        private String income;

        @Expose
        @SerializedName("amount")
        private String amount;

        @Expose
        @SerializedName("protectionAmount")
        private String protectionAmount;

        public String getIncome() {
            return income;
        }

        public String getAmount() {
            return amount;
        }

        public String getProtectionAmount() {
            return protectionAmount;
        }
    }
}
