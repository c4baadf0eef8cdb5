package com.velvovan.bean;

import java.util.List;
import java.io.Serializable;

/**
 * Detail of one refund (work order).
 */
public class RefundOrderDetailResp implements Serializable {
    private String workOrderNo;
    private String orderNo;
    private int status;
    private String notice;
    private int refundType;
    private int receivedState;
    private String refundReason;
    private String refundMoney;
    private String realAmount;
    private String description;
    private String buyerRemark;
    private String applyTime;
    private String finishTime;
    private String refuseReason;
    private String rejectDescription;
    private OrderGoodsBean goodsBean;
    private List<ImageBean> imageBean;
    private AddressBean addressBean;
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
