/*
 * Full detail of one refund: identifiers, status codes, money and times as strings, the goods,
 * proof images, an address and parcel tracking. Nothing here sets a field, so it is filled only by
 * Gson or Java deserialization, and the getters return stored objects and lists as they are.
 */
package com.velvovan.bean;

import com.google.gson.annotations.Expose;

import java.util.List;
import java.io.Serializable;

/**
 * Detail of one refund (work order).
 */
public class RefundOrderDetailResp implements Serializable {
    @Expose
    private String workOrderNo;
    @Expose
    private String orderNo;
    /**
     * status, refundType and receivedState are int codes that default to 0 when absent from the
     * JSON, so 0 is also what a missing value reads as.
     */
    @Expose
    private int status;
    @Expose
    private String notice;
    @Expose
    private int refundType;
    @Expose
    private int receivedState;
    @Expose
    private String refundReason;
    @Expose
    private String refundMoney;
    @Expose
    private String realAmount;
    @Expose
    private String description;
    @Expose
    private String buyerRemark;
    @Expose
    private String applyTime;
    @Expose
    private String finishTime;
    @Expose
    private String refuseReason;
    @Expose
    private String rejectDescription;
    @Expose
    private OrderGoodsBean goodsBean;
    /**
     * Proof images as a list; writing this response with Java serialization needs ImageBean and
     * AddressBean to be Serializable too.
     */
    @Expose
    private List<ImageBean> imageBean;
    @Expose
    private AddressBean addressBean;
    /**
     * Reuses TransResp, so company, number and route steps come in the same shape here as in
     * tracking replies.
     */
    @Expose
    private TransResp expressBean;

    public String getWorkOrderNo() {
        return workOrderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getStatus() {
        return status;
    }

    public String getNotice() {
        return notice;
    }

    public int getRefundType() {
        return refundType;
    }

    public int getReceivedState() {
        return receivedState;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public String getRefundMoney() {
        return refundMoney;
    }

    public String getRealAmount() {
        return realAmount;
    }

    public String getDescription() {
        return description;
    }

    public String getBuyerRemark() {
        return buyerRemark;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public String getRejectDescription() {
        return rejectDescription;
    }

    public OrderGoodsBean getGoodsBean() {
        return goodsBean;
    }

    public List<ImageBean> getImageBean() {
        return imageBean;
    }

    public AddressBean getAddressBean() {
        return addressBean;
    }

    public TransResp getExpressBean() {
        return expressBean;
    }
}
