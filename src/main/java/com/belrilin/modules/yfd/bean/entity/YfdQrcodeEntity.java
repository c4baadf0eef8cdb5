/*
 * Gson model for a QR code login response: the code string, a wx id, a polling interval and a
 * timeout. The annotation maps the camel-case key qrCode onto the field qrcode.
 * IndexContract.Model.fetchQrcode emits it for a given wxType, and IndexContract.View.showQrcode
 * receives it.
 */
package com.belrilin.modules.yfd.bean.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class YfdQrcodeEntity implements Serializable {

    /**
     * 二维码
     */
    @SerializedName("qrCode")
    String qrcode;

    @SerializedName("wxId")
    String wxId;

    /**
     * 轮询
     */
    @SerializedName("loginInterval")
    int loginInterval;

    /**
     * 超时时间
     */
    @SerializedName("loginTimeout")
    int loginTimeout;

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getWxId() {
        return wxId;
    }

    public void setWxId(String wxId) {
        this.wxId = wxId;
    }

    /**
     * loginInterval and loginTimeout are ints with no unit stated in this code. An absent key
     * leaves 0 for whoever reads them.
     */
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
