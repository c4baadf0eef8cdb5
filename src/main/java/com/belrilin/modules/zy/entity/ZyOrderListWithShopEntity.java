package com.belrilin.modules.zy.entity;

import java.util.List;
import java.io.Serializable;

/**
 * One order of the order list, with its shops and goods.
 */
public class ZyOrderListWithShopEntity implements Serializable {
    private String orderNo;
    private int status;
    private String statusName;
    private String totalAmount;
    private int totalQuantity;
    private long restTime;
    private List<ZyShopOrderDetailEntity> list;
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
