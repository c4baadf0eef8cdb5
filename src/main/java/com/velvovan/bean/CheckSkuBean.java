package com.velvovan.bean;

import com.velvovan.Sku.model.SkuBean;
import java.util.List;
import java.io.Serializable;

/**
 * Result of checking a sku before buying: status 1 allows the purchase.
 */
public class CheckSkuBean implements Serializable {
    private int status;
    private String msg;
    private String tips;
    private String amount;
    private List<PromotionBean> promotion;
    private RedInfoBean redInfo;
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
