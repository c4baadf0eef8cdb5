/*
 * Carries a crash's name, call stack and reason as strings for Gson, one JSON key per field; all
 * three stay null until set, and Gson by default leaves null fields out of its output.
 */
package com.lorridor.common.bean.aliyunlog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CrashInfoBean implements Serializable {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("callStack")
    @Expose
    private String callStack;
    @SerializedName("reason")
    @Expose
    private String reason;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCallStack() {
        return callStack;
    }

    public void setCallStack(String callStack) {
        this.callStack = callStack;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
