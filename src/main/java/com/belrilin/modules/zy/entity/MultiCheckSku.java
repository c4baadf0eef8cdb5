/*
 * Gson fills the check result, its messages, the amount, the red info and the shop group list, and
 * the getters only read them.
 */
package com.belrilin.modules.zy.entity;

import com.google.gson.annotations.Expose;

import com.velvovan.bean.RedInfoBean;
import java.util.List;
import java.io.Serializable;

/**
 * Result of checking the chosen cart goods before checkout: status 3 means all can be bought.
 */
public class MultiCheckSku implements Serializable {
    /**
     * A primitive int, so a missing status reads as 0, which is not the all-buyable value 3.
     */
    @Expose
    private int status;
    @Expose
    private String msg;
    @Expose
    private String subMsg;
    @Expose
    private String tips;
    @Expose
    private String amount;
    @Expose
    private RedInfoBean redInfo;
    /**
     * Each entry is a MultiCheckListBean that in turn holds CartGoodItemEntity items, which gives
     * two list levels.
     */
    @Expose
    private List<MultiCheckListBean> list;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getSubMsg() {
        return subMsg;
    }

    public String getTips() {
        return tips;
    }

    public String getAmount() {
        return amount;
    }

    public RedInfoBean getRedInfo() {
        return redInfo;
    }

    public List<MultiCheckListBean> getList() {
        return list;
    }
}
