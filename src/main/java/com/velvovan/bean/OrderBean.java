/*
 * One after-sale order row: its work order number, apply time and status label as strings, plus
 * the single goods it concerns.
 */
package com.velvovan.bean;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * One after-sale (refund) order.
 */
public class OrderBean implements Serializable {
    @Expose
    private String workOrderNo;
    @Expose
    private String applyTime;
    @Expose
    private String statusName;
    /**
     * A nested bean, so Gson maps it from a JSON object and Java serialization writes it along
     * with the row.
     */
    @Expose
    private OrderGoodsBean goodsBean;

    public String getWorkOrderNo() {
        return workOrderNo;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getStatusName() {
        return statusName;
    }

    public OrderGoodsBean getGoodsBean() {
        return goodsBean;
    }
}
