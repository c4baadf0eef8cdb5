package com.velvovan.bean;

import java.io.Serializable;

/**
 * One after-sale (refund) order.
 */
public class OrderBean implements Serializable {
    private String workOrderNo;
    private String applyTime;
    private String statusName;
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
