/*
 * Full detail of one self-run order as mapped from JSON: numbers, amounts and times as strings,
 * status as both a code and a label, plus nested address, shipping, order lines, payment rows and
 * review. No field has a setter, so values come only from Gson or Java deserialization, and each
 * getter hands back the stored value or list unchanged.
 */
package com.velvovan.bean;

import com.google.gson.annotations.Expose;

import com.belrilin.modules.zy.entity.ZyShopOrderDetailEntity;
import java.util.List;
import java.io.Serializable;

/**
 * Detail of one self-run order.
 */
public class OrderDetailResp implements Serializable {
    @Expose
    private String orderNo;
    /**
     * The numeric status code; statusName carries its display text separately, and nothing here
     * keeps the two in step.
     */
    @Expose
    private int status;
    @Expose
    private String statusName;
    @Expose
    private String amount;
    @Expose
    private String realAmount;
    @Expose
    private int totalQuantity;
    @Expose
    private String buyerRemark;
    @Expose
    private String createTime;
    @Expose
    private String payTime;
    @Expose
    private String payChannel;
    @Expose
    private String receivedTime;
    @Expose
    private String finishTime;
    /**
     * Remaining times are longs, so an absent JSON key leaves 0 rather than null, and callers
     * cannot tell a missing value from zero.
     */
    @Expose
    private long leftPayTime;
    @Expose
    private long leftRefundTime;
    @Expose
    private String refundStatusName;
    @Expose
    private String workOrderNo;
    @Expose
    private OrderAddressBean address;
    @Expose
    private Express express;
    /**
     * Order lines reuse an entity type from another module; writing this response with Java
     * serialization also needs each entry to be Serializable.
     */
    @Expose
    private List<ZyShopOrderDetailEntity> list;
    @Expose
    private List<KeyValueBean> payDetail;
    @Expose
    private EvaluateBean comment;

    public String getOrderNo() {
        return orderNo;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getAmount() {
        return amount;
    }

    public String getRealAmount() {
        return realAmount;
    }

    public int getTotalQuantity() {
        return totalQuantity;
    }

    public String getBuyerRemark() {
        return buyerRemark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public String getReceivedTime() {
        return receivedTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public long getLeftPayTime() {
        return leftPayTime;
    }

    public long getLeftRefundTime() {
        return leftRefundTime;
    }

    public String getRefundStatusName() {
        return refundStatusName;
    }

    public String getWorkOrderNo() {
        return workOrderNo;
    }

    public OrderAddressBean getAddress() {
        return address;
    }

    public Express getExpress() {
        return express;
    }

    public List<ZyShopOrderDetailEntity> getList() {
        return list;
    }

    public List<KeyValueBean> getPayDetail() {
        return payDetail;
    }

    public EvaluateBean getComment() {
        return comment;
    }

    /**
     * Shipping company name and tracking number, nested so it maps from its own JSON object and is
     * serialized together with the order.
     */
    public static class Express implements Serializable {
        @Expose
        private String expressName;
        @Expose
        private String expressNo;

        public String getExpressName() {
            return expressName;
        }

        public String getExpressNo() {
            return expressNo;
        }
    }
}
