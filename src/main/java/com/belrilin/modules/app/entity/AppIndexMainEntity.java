/*
 * Holds the home page payload that Gson reads from one JSON object: five lists, each filled from
 * the key in its SerializedName annotation. Callers read the lists through the getters, and the
 * setters only replace references; nothing here copies, checks or merges the lists. A key missing
 * from the JSON leaves its list null, so callers must handle null as well as empty.
 */
package com.belrilin.modules.app.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorridor.bean.BannerInfo;
import com.lorridor.bean.HotMenuBean;
import com.lorridor.network.bean.HomeChannelBean;
import com.lorridor.network.bean.MiddleDetialResp;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding
 * or removing a field therefore stops instances serialized before the change from being read back.
 */
public class AppIndexMainEntity implements Serializable {

    /**
     * The Java name differs from the JSON key "banners". Renaming the field leaves parsing
     * unchanged, but editing the annotation string stops the field being filled. Expose only
     * matters when the Gson instance is built to exclude unannotated fields.
     */
    @Expose
    @SerializedName("banners")
    private List<BannerInfo> slideBanners;//顶部banner

    @Expose
    @SerializedName("channelList")
    private List<HomeChannelBean.ListEntity> channelList;//分类导航

    @Expose
    @SerializedName("activityBanner")
    private List<MiddleDetialResp> activeBannerInfo;//中部活动位运营信息

    @Expose
    @SerializedName("column")
    List<AppCategoryMenuItemEntity> hotMenuBeans;//下部推荐栏目

    @Expose
    @SerializedName("topColumn")
    List<HotMenuBean> topMenuBeans;

    public List<BannerInfo> getSlideBanners() {
        return slideBanners;
    }

    public void setSlideBanners(List<BannerInfo> slideBanners) {
        this.slideBanners = slideBanners;
    }

    public List<HomeChannelBean.ListEntity> getChannelList() {
        return channelList;
    }

    public void setChannelList(List<HomeChannelBean.ListEntity> channelList) {
        this.channelList = channelList;
    }

    public List<MiddleDetialResp> getActiveBannerInfo() {
        return activeBannerInfo;
    }

    public void setActiveBannerInfo(List<MiddleDetialResp> activeBannerInfo) {
        this.activeBannerInfo = activeBannerInfo;
    }

    public List<AppCategoryMenuItemEntity> getHotMenuBeans() {
        return hotMenuBeans;
    }

    public void setHotMenuBeans(List<AppCategoryMenuItemEntity> hotMenuBeans) {
        this.hotMenuBeans = hotMenuBeans;
    }

    public List<HotMenuBean> getTopMenuBeans() {
        return topMenuBeans;
    }

    public void setTopMenuBeans(List<HotMenuBean> topMenuBeans) {
        this.topMenuBeans = topMenuBeans;
    }

}
