/*
 * Reads an integer "billNotPayment" and a nested "presellAlert" object into OwePresellBean; the
 * count is 0 and the nested object null when their keys are missing.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OwePopBean implements Serializable {

    @Expose
    @SerializedName("billNotPayment")
    int billNotPayment;

    /**
     * The key "presellAlert" is stored as preSellBean and read through getPreSellBean.
     */
    @Expose
    @SerializedName("presellAlert")
    OwePresellBean preSellBean;

    public int getBillNotPayment() {
        return billNotPayment;
    }

    public void setBillNotPayment(int billNotPayment) {
        this.billNotPayment = billNotPayment;
    }

    public OwePresellBean getPreSellBean() {
        return preSellBean;
    }

    public void setPreSellBean(OwePresellBean preSellBean) {
        this.preSellBean = preSellBean;
    }
}
