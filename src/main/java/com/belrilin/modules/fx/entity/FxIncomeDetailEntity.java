/*
 * Holds an income detail payload that Gson fills from JSON. It contains a total as text, two
 * ItemIncomeBean breakdowns, a status code, a time string, a cash tip and an existence flag. Every
 * field carries @Expose, so a Gson built to exclude fields without @Expose still reads and writes
 * all of them.
 */
package com.belrilin.modules.fx.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorridor.bean.ItemIncomeBean;

import java.io.Serializable;

public class FxIncomeDetailEntity implements Serializable {

    @Expose
    @SerializedName("totalIncome")
    String totalIncome;
    @Expose
    @SerializedName("taobao")
    ItemIncomeBean taobao;
    @Expose
    @SerializedName("ziying")
    ItemIncomeBean ziying;
    /**
     * Starts at 0 and stays 0 when the JSON has no status key, because Gson builds this class
     * through its no-argument constructor.
     */
    @Expose
    @SerializedName("status")
    int status = 0;
    @Expose
    @SerializedName("time")
    String time;
    @Expose
    @SerializedName("cashTip")
    String cashTip;
    /**
     * Primitive int, so a missing isExist key reads as 0.
     */
    @Expose
    @SerializedName("isExist")
    int isExist;

    public int getIsExist() {
        return isExist;
    }

    public void setIsExist(int isExist) {
        this.isExist = isExist;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    public ItemIncomeBean getTaobao() {
        return taobao;
    }

    public void setTaobao(ItemIncomeBean taobao) {
        this.taobao = taobao;
    }

    public ItemIncomeBean getZiying() {
        return ziying;
    }

    public void setZiying(ItemIncomeBean ziying) {
        this.ziying = ziying;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCashTip() {
        return cashTip;
    }

    public void setCashTip(String cashTip) {
        this.cashTip = cashTip;
    }
}
