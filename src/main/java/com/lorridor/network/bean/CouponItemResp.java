package com.lorridor.network.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorridor.bean.CouponItem;
import com.lorridor.bean.Double11Info;
import com.lorridor.bean.Double11Tab;
import com.lorridor.bean.TagBar;
import java.io.Serializable;
import java.util.List;

public class CouponItemResp implements Serializable {
    @Expose
    @SerializedName("searchContext")
    private String searchContext;

    @Expose
    @SerializedName("showTab")
    private int showTab;

    @Expose
    @SerializedName("couponItems")
    private List<CouponItem> couponItems;

    @Expose
    @SerializedName("end")
    private boolean end;

    @Expose
    @SerializedName("wp")
    private String wp;

    @Expose
    @SerializedName("optimal")
    private List<CouponItem> optimal;

    @Expose
    @SerializedName("endPage")
    private int endPage;

    @Expose
    @SerializedName("searchTip")
    private String searchTip;

    @Expose
    @SerializedName("buyingCount")
    private String buyingCount;

    @Expose
    @SerializedName("tags")
    private List<TagBar> tags;

    @Expose
    @SerializedName("messageInfo")
    private String messageInfo;

    @Expose
    @SerializedName("double11Tab")
    private Double11Tab double11Tab;

    @Expose
    @SerializedName("double11Info")
    private Double11Info double11Info;

    public String getSearchContext() {
        return searchContext;
    }

    public int getShowTab() {
        return showTab;
    }

    public List<CouponItem> getCouponItems() {
        return couponItems;
    }

    public boolean isEnd() {
        return end;
    }

    public String getWp() {
        return wp;
    }

    public List<CouponItem> getOptimal() {
        return optimal;
    }

    public int getEndPage() {
        return endPage;
    }

    public String getSearchTip() {
        return searchTip;
    }

    public String getBuyingCount() {
        return buyingCount;
    }

    public List<TagBar> getTags() {
        return tags;
    }

    public String getMessageInfo() {
        return messageInfo;
    }

    public Double11Tab getDouble11Tab() {
        return double11Tab;
    }

    public Double11Info getDouble11Info() {
        return double11Info;
    }
}
