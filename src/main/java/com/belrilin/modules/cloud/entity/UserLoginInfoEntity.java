/*
 * Gson-mapped result of getUserInfo. It joins loginInterval and loginTimeout, a QR code and its
 * text, three int status fields, a message and a nested WechatEntity. Each field has plain
 * accessors. Absent keys leave null for objects and 0 for ints, so a 0 status cannot be told apart
 * from a missing one. Java serialization of this object also needs WechatEntity to be serializable
 * whenever that field is set.
 */
package com.belrilin.modules.cloud.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserLoginInfoEntity implements Serializable {
    @Expose
    @SerializedName("loginInterval")
    int loginInterval;
    @Expose
    @SerializedName("loginTimeout")
    int loginTimeout;
    @Expose
    @SerializedName("qrCode")
    String qrCode;
    /**
     * The JSON key here is "textContent", whereas QrInfoEntity reads its text from "text".
     */
    @Expose
    @SerializedName("textContent")
    String textContent;
    /**
     * status, sendStatus and personalStatus come from separate keys and are not checked against
     * each other here.
     */
    @Expose
    @SerializedName("status")
    int status;

    @Expose
    @SerializedName("sendStatus")
    int sendStatus;

    @Expose
    @SerializedName("personalStatus")
    int personalStatus;

    @Expose
    @SerializedName("msg")
    String msg;

    /**
     * This is null when "wechatInfo" is absent, so callers must check it before calling its
     * accessors.
     */
    @Expose
    @SerializedName("wechatInfo")
    WechatEntity wechatInfo;


    public int getPersonalStatus() {
        return personalStatus;
    }

    public void setPersonalStatus(int personalStatus) {
        this.personalStatus = personalStatus;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public int getLoginInterval() {
        return loginInterval;
    }

    public void setLoginInterval(int loginInterval) {
        this.loginInterval = loginInterval;
    }

    public int getLoginTimeout() {
        return loginTimeout;
    }

    public void setLoginTimeout(int loginTimeout) {
        this.loginTimeout = loginTimeout;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public WechatEntity getWechatInfo() {
        return wechatInfo;
    }

    public void setWechatInfo(WechatEntity wechatInfo) {
        this.wechatInfo = wechatInfo;
    }
}
