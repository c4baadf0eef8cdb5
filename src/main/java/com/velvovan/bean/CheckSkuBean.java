package com.velvovan.bean;

import com.google.gson.annotations.Expose;

import com.velvovan.Sku.model.SkuBean;
import java.util.List;
import java.io.Serializable;

/**
 * Result of checking a sku before buying: status 1 allows the purchase.
 */
public class CheckSkuBean implements Serializable {
    @Expose
    private int status;
    @Expose
    private String msg;
    @Expose
    private String tips;
    @Expose
    private String amount;
    @Expose
    private List<PromotionBean> promotion;
    @Expose
    private RedInfoBean redInfo;
    @Expose
    private SkuBean skuList;

    /** Named like a boolean getter but returns the int status: 1 allows the purchase. */
    public int isStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getTips() {
        return tips;
    }

    public String getAmount() {
        return amount;
    }

    public List<PromotionBean> getPromotion() {
        return promotion;
    }

    public RedInfoBean getRedInfo() {
        return redInfo;
    }

    public SkuBean getSkuList() {
        return skuList;
    }
}
