/*
 * Pairs two strings, printLoadInfo and init_time, under matching JSON keys for Gson; init_time is
 * a String, so whatever text a caller sets is written as quoted text.
 */
package com.lorridor.common.bean.aliyunlog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoadTimeBean implements Serializable {
    @SerializedName("printLoadInfo")
    @Expose
    private String printLoadInfo;
    @SerializedName("init_time")
    @Expose
    private String init_time;

    public String getPrintLoadInfo() {
        return printLoadInfo;
    }

    public void setPrintLoadInfo(String printLoadInfo) {
        this.printLoadInfo = printLoadInfo;
    }

    public String getInit_time() {
        return init_time;
    }

    public void setInit_time(String init_time) {
        this.init_time = init_time;
    }
}
