/*
 * Gson fills one order's number, status, totals, remaining time and shop list, and the getters
 * return them unchanged. isExpand is the one field that also has a setter.
 */
package com.belrilin.modules.zy.entity;

import com.google.gson.annotations.Expose;

import java.util.List;
import java.io.Serializable;

/**
 * One order of the order list, with its shops and goods.
 */
public class ZyOrderListWithShopEntity implements Serializable {
    @Expose
    private String orderNo;
    @Expose
    private int status;
    @Expose
    private String statusName;
    @Expose
    private String totalAmount;
    @Expose
    private int totalQuantity;
    /**
     * A long with no unit fixed here; a missing key reads as 0.
     */
    @Expose
    private long restTime;
    @Expose
    private List<ZyShopOrderDetailEntity> list;
    /**
     * The only mutable field: setExpand changes it in place, so the open or closed state can flip
     * without parsing again. It starts false unless the data sets it.
     */
    @Expose
    private boolean isExpand;

    public String getOrderNo() {
        return orderNo;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public int getTotalQuantity() {
        return totalQuantity;
    }

    public long getRestTime() {
        return restTime;
    }

    public List<ZyShopOrderDetailEntity> getList() {
        return list;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }
}
