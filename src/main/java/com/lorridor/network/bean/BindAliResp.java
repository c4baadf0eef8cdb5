package com.lorridor.network.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Holds account-binding details that Gson reads: account and name strings, a long limit, an int
 * bind flag, hint and tip texts, a head image, an int bindWay and an authInfo string. There are
 * getters only.
 */
public class BindAliResp implements Serializable {
    @Expose
    @SerializedName("canApplyAccount")
    private String canApplyAccount;

    @Expose
    @SerializedName("aliAccount")
    private String aliAccount;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * This is a long, unlike the string amounts elsewhere. A non-numeric JSON value makes Gson
     * throw instead of leaving the default of 0.
     */
    @Expose
    @SerializedName("withdrawSafeLimit")
    private long withdrawSafeLimit;

    /**
     * Both int fields read 0 when their keys are missing, so absent and zero look the same to
     * callers.
     */
    @Expose
    @SerializedName("isBind")
    private int isBind;

    @Expose
    @SerializedName("hint")
    private String hint;

    @Expose
    @SerializedName("tipMsg")
    private String tipMsg;

    @Expose
    @SerializedName("imgHead")
    private String imgHead;

    @Expose
    @SerializedName("bindWay")
    private int bindWay;

    @Expose
    @SerializedName("authInfo")
    private String authInfo;

    /**
     * Returned as a string with no numeric check here, so any parsing and validation happen in the
     * caller.
     */
    public String getCanApplyAccount() {
        return canApplyAccount;
    }

    public String getAliAccount() {
        return aliAccount;
    }

    public String getName() {
        return name;
    }

    public long getWithdrawSafeLimit() {
        return withdrawSafeLimit;
    }

    public int getIsBind() {
        return isBind;
    }

    public String getHint() {
        return hint;
    }

    public String getTipMsg() {
        return tipMsg;
    }

    public String getImgHead() {
        return imgHead;
    }

    public int getBindWay() {
        return bindWay;
    }

    public String getAuthInfo() {
        return authInfo;
    }
}
