/*
 * Carries the settings for an apply screen as Gson reads them from JSON: three display strings and
 * two integer flags. Strings absent from the JSON stay null and the ints stay 0, so a missing
 * isCanApply reads the same as an explicit 0.
 */
package com.belrilin.modules.app.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApplyCodeInitEntity implements Serializable {

    @Expose
    @SerializedName("tipText")
    String tipText;

    @Expose
    @SerializedName("btnText")
    String btnText;

    @Expose
    @SerializedName("notice")
    String notice;

    /**
     * Read as an int, so a JSON value that is not a whole number, such as 1.5, makes Gson fail the
     * whole parse.
     */
    @Expose
    @SerializedName("inviter")
    int inviter;

    @Expose
    @SerializedName("isCanApply")
    int isCanApply;

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
    }

    public String getBtnText() {
        return btnText;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public int getInviter() {
        return inviter;
    }

    public void setInviter(int inviter) {
        this.inviter = inviter;
    }

    public int getIsCanApply() {
        return isCanApply;
    }

    public void setIsCanApply(int isCanApply) {
        this.isCanApply = isCanApply;
    }
}
