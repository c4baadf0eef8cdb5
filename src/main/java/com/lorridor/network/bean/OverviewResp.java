/*
 * Gson fills a cash amount kept as a string, a notice string and a nested FaqBean holding a reply
 * and an integer showalert flag.
 */
package com.lorridor.network.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class OverviewResp implements Serializable {
    @Expose
    @SerializedName("cashNum")
    private String cashNum;

    @Expose
    @SerializedName("faqBean")
    private FaqBean faqBean;

    @Expose
    @SerializedName("notice")
    private String notice;

    public String getCashNum() {
        return cashNum;
    }

    public FaqBean getFaqBean() {
        return faqBean;
    }

    public String getNotice() {
        return notice;
    }

    /**
     * Null when faqBean is missing from the response, so check it before reading reply or
     * showalert; showalert is 0 when its own key is absent.
     */
    public static class FaqBean implements Serializable {
        @Expose
        @SerializedName("reply")
        private String reply;

        @Expose
        @SerializedName("showalert")
        private int showalert;

        public String getReply() {
            return reply;
        }

        public int getShowalert() {
            return showalert;
        }
    }
}
