/*
 * Holds one page of the shop list as mapped by Gson: banners, IndexItemBean rows, the paging
 * values isEnd and wp, a returnInfo object, an alert object and a list of ZyRedBean entries. The
 * banner, item and red types come from other packages, so their fields follow those classes' own
 * mappings.
 */
package com.belrilin.modules.zy.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velvovan.bean.IndexItemBean;
import com.velvovan.bean.ZyRedBean;
import com.lorridor.bean.BannerInfo;

import java.io.Serializable;
import java.util.List;

public class ShopListEntity implements Serializable{

    /**
     * Has a getter but no setter, so only deserialization fills it; it stays null when the banner
     * key is missing.
     */
    @Expose
    @SerializedName("banner")
    List<BannerInfo> bannerInfos;
    @Expose
    @SerializedName("list")
    List<IndexItemBean> list;
    @Expose
    @SerializedName("isEnd")
    boolean isEnd;
    @Expose
    @SerializedName("wp")
    String wp;
    /**
     * returnInfo and alert each map to a single nested object, and either is null if its key is
     * absent.
     */
    @Expose
    @SerializedName("returnInfo")
    SevenReturnEntity returnEntity;
    @Expose
    @SerializedName("alert")
    SevenAlertEntity alertEntity;
    @Expose
    @SerializedName("redList")
    List<ZyRedBean> redBeanList;


    public List<BannerInfo> getBannerInfos() {
        return bannerInfos;
    }

    public List<IndexItemBean> getList() {
        return list;
    }

    public void setList(List<IndexItemBean> list) {
        this.list = list;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public String getWp() {
        return wp;
    }

    public void setWp(String wp) {
        this.wp = wp;
    }

    public SevenReturnEntity getReturnEntity() {
        return returnEntity;
    }

    public void setReturnEntity(SevenReturnEntity returnEntity) {
        this.returnEntity = returnEntity;
    }

    public SevenAlertEntity getAlertEntity() {
        return alertEntity;
    }

    public void setAlertEntity(SevenAlertEntity alertEntity) {
        this.alertEntity = alertEntity;
    }

    public List<ZyRedBean> getRedBeanList() {
        return redBeanList;
    }

    public void setRedBeanList(List<ZyRedBean> redBeanList) {
        this.redBeanList = redBeanList;
    }
}
