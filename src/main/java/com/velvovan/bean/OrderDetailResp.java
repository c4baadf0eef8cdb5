package com.velvovan.bean;

import com.belrilin.modules.zy.entity.ZyShopOrderDetailEntity;
import java.util.List;
import java.io.Serializable;

/**
 * Detail of one self-run order.
 */
public class OrderDetailResp implements Serializable {
    private String orderNo;
    private int status;
    private String statusName;
    private String amount;
    private String realAmount;
    private int totalQuantity;
    private String buyerRemark;
    private String createTime;
    private String payTime;
    private String payChannel;
    private String receivedTime;
    private String finishTime;
    private long leftPayTime;
    private long leftRefundTime;
    private String refundStatusName;
    private String workOrderNo;
    private OrderAddressBean address;
    private Express express;
    private List<ZyShopOrderDetailEntity> list;
    private List<KeyValueBean> payDetail;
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

    public static class Express implements Serializable {
        private String expressName;
        private String expressNo;

        public String getExpressName() {
            return expressName;
        }

        public String getExpressNo() {
            return expressNo;
        }
    }
}
