/*
 * Gson-mapped result of getLoginQr. It holds a QR code string, its text, and the loginInterval and
 * loginTimeout ints that CloudInitEntity and UserLoginInfoEntity also carry under the same keys.
 * Plain getters and setters; absent keys leave null or 0.
 */
package com.belrilin.modules.cloud.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QrInfoEntity implements Serializable {

    /**
     * Stored as received; the code neither decodes nor validates it.
     */
    @Expose
    @SerializedName("qrCode")
    String qrCode;
    @Expose
    @SerializedName("text")
    String text;
    @Expose
    @SerializedName("loginInterval")
    int loginInterval;
    @Expose
    @SerializedName("loginTimeout")
    int loginTimeout;

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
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
}
