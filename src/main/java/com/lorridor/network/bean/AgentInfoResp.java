/*
 * Carries an agent summary that Gson reads: fee figures for today, this month and last month in a
 * nested FeeInfo, plus income, a notice text and an unpaid-bill count.
 */
package com.lorridor.network.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class AgentInfoResp implements Serializable {
    @Expose
    @SerializedName("feeInfo")
    private FeeInfo feeInfo;

    @Expose
    @SerializedName("income")
    private String income;

    @Expose
    @SerializedName("notice")
    private String notice;

    /**
     * This int defaults to 0 when the key is missing, so a missing value cannot be told apart from
     * a count of zero.
     */
    @Expose
    @SerializedName("billNotPayment")
    private int billNotPayment;

    public FeeInfo getFeeInfo() {
        return feeInfo;
    }

    public String getIncome() {
        return income;
    }

    public String getNotice() {
        return notice;
    }

    public int getBillNotPayment() {
        return billNotPayment;
    }

    /**
     * All three amounts are strings and are shown as sent. If the feeInfo key is absent,
     * getFeeInfo returns null, so check for null before reading these.
     */
    public static class FeeInfo implements Serializable {
        @Expose
        @SerializedName("today")
        private String today;

        @Expose
        @SerializedName("month")
        private String month;

        @Expose
        @SerializedName("lastMonth")
        private String lastMonth;

        public String getToday() {
            return today;
        }

        public String getMonth() {
            return month;
        }

        public String getLastMonth() {
            return lastMonth;
        }
    }
}
