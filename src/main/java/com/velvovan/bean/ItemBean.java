/*
 * Gson-filled goods entry that keeps every price and fee field as a string, so formatting and
 * arithmetic are left to the code that displays it.
 */
package com.velvovan.bean;

import com.google.gson.annotations.Expose;

import java.util.List;
import java.io.Serializable;

/**
 * One self-run goods as lists show it.
 */
public class ItemBean implements Serializable {
    @Expose
    private String activityId;
    @Expose
    private String activityName;
    @Expose
    private String goodsId;
    @Expose
    private String title;
    @Expose
    private String coverImage;
    @Expose
    private String price;
    @Expose
    private String originPrice;
    @Expose
    private String discount;
    @Expose
    private String fee;
    @Expose
    private String feeText;
    @Expose
    private String upFee;
    /**
     * An int code that stays 0 when the response leaves it out.
     */
    @Expose
    private int saleStatus;
    /**
     * Null rather than empty when the response has no labels.
     */
    @Expose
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

    /**
     * The only setter, so the cover image is the one field callers can replace after parsing.
     */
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
