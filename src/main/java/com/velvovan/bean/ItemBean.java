package com.velvovan.bean;

import java.util.List;
import java.io.Serializable;

/**
 * One self-run goods as lists show it.
 */
public class ItemBean implements Serializable {
    private String activityId;
    private String activityName;
    private String goodsId;
    private String title;
    private String coverImage;
    private String price;
    private String originPrice;
    private String discount;
    private String fee;
    private String feeText;
    private String upFee;
    private int saleStatus;
    private List<String> labels;

    public String getActivityId() {
        return activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public String getDiscount() {
        return discount;
    }

    public String getFee() {
        return fee;
    }

    public String getFeeText() {
        return feeText;
    }

    public String getUpFee() {
        return upFee;
    }

    public int getSaleStatus() {
        return saleStatus;
    }

    public List<String> getLabels() {
        return labels;
    }
}
