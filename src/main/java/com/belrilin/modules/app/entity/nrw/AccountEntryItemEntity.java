/*
 * Describes one ledger row read by Gson: title, subtitle, amount and billTime as strings, plus an
 * int status.
 */
package com.belrilin.modules.app.entity.nrw;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class AccountEntryItemEntity implements Serializable {

    @Expose
    private String title;
    @Expose
    private String subtitle;
    /**
     * amount is text, so a JSON -5.00 arrives as "-5.00" with its sign and trailing zeros kept.
     */
    @Expose
    private String amount;
    @Expose
    private String billTime;
    /**
     * status defaults to 0 when absent; this class attaches no meaning to its values.
     */
    @Expose
    private int status;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBillTime() {
        return billTime;
    }

    public void setBillTime(String billTime) {
        this.billTime = billTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
