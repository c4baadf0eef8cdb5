/*
 * Plain holder for three strings filled from JSON; any key missing from the response leaves its
 * field null.
 */
package com.belrilin.modules.app.entity;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

/**
 * Call-back phone balance (amount, notice) and call result tips (desc).
 */
public class CallMeEntity implements Serializable {

    /**
     * Kept as a String, so a JSON number such as 12.5 is read as the text "12.5", exactly as
     * written.
     */
    @Expose
    private String amount;
    @Expose
    private String notice;
    @Expose
    private String desc;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
