/*
 * Holds a version-upgrade response: version name and notes, a prompt message, left and right
 * button labels, a URL, the flags isDownload and show, and an int delay. Gson fills the fields
 * from their keys; the class makes no decision itself and only exposes accessors and a toString.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 版本升级返回实体
 */
public class Upgrade implements Serializable{

    @SerializedName(value = "versionName")
    @Expose
    private String versionName;

    @SerializedName(value = "versionInfo")
    @Expose
    private String versionInfo;

    /**
     * The primitive flags read false and delay reads 0 when their keys are missing; this class
     * sets no unit for delay.
     */
    @SerializedName(value = "isDownload")
    @Expose
    private boolean isDownload;

    @SerializedName(value = "delay")
    @Expose
    private int delay;

    /**
     * The keys "show", "leftBtn" and "rightBtn" differ from the field names isShow, leftBtnText
     * and rightBtnText, so renaming these fields doesn't change what is parsed.
     */
    @SerializedName(value = "show")
    @Expose
    private boolean isShow;

    @SerializedName(value = "leftBtn")
    @Expose
    private String leftBtnText;

    @SerializedName(value = "message")
    @Expose
    private String message;

    @SerializedName(value = "rightBtn")
    @Expose
    private String rightBtnText;

    @SerializedName(value = "url")
    @Expose
    private String url;

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getVersionInfo() {
        return versionInfo;
    }

    public void setVersionInfo(String versionInfo) {
        this.versionInfo = versionInfo;
    }

    public boolean isDownload() {
        return isDownload;
    }

    public void setDownload(boolean download) {
        isDownload = download;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public String getLeftBtnText() {
        return leftBtnText;
    }

    public void setLeftBtnText(String leftBtnText) {
        this.leftBtnText = leftBtnText;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRightBtnText() {
        return rightBtnText;
    }

    public void setRightBtnText(String rightBtnText) {
        this.rightBtnText = rightBtnText;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Prints six of the nine fields; versionName, versionInfo and isDownload are left out, so they
     * won't appear wherever this string is logged.
     */
    @Override
    public String toString() {
        return "Upgrade{" +
                "delay=" + delay +
                ", isShow=" + isShow +
                ", message='" + message + '\'' +
                ", leftBtnText='" + leftBtnText + '\'' +
                ", rightBtnText='" + rightBtnText + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
