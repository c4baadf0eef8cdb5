package com.lorridor.network.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CommodityResp implements Serializable {
    @Expose
    @SerializedName("type")
    private int type;

    @Expose
    @SerializedName("itemInfo")
    private ItemInfoBean itemInfo;

    @Expose
    @SerializedName("itemId")
    private String itemId;

    @Expose
    @SerializedName("search")
    private String search;

    @Expose
    @SerializedName("isShowTrans")
    private int isShowTrans;

    @Expose
    @SerializedName("searchCategory")
    private int searchCategory;

    @Expose
    @SerializedName("commandInfoBean")
    private CommandInfoBean commandInfoBean;

    public int getType() {
        return type;
    }

    public ItemInfoBean getItemInfo() {
        return itemInfo;
    }

    public String getItemId() {
        return itemId;
    }

    public String getSearch() {
        return search;
    }

    public int getIsShowTrans() {
        return isShowTrans;
    }

    public int getSearchCategory() {
        return searchCategory;
    }

    public CommandInfoBean getCommandInfoBean() {
        return commandInfoBean;
    }

    public static class ItemInfoBean implements Serializable {
    }

    public static class CommandInfoBean implements Serializable {
    }
}
