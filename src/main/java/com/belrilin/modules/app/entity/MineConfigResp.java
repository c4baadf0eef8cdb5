/*
 * Groups the configuration lists for a personal page: three lists of MineBlockItemBean under the
 * keys promotion, distribute and service, plus notice items from "tips". Gson fills them by those
 * keys, and each list is null when its key is absent. The getters and setters pass the list
 * references through untouched.
 */
package com.belrilin.modules.app.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorridor.bean.MineBlockItemBean;
import com.lorridor.bean.NoticeItemBean;

import java.io.Serializable;
import java.util.List;

public class MineConfigResp implements Serializable{

    @Expose
    @SerializedName("promotion")
    private List<MineBlockItemBean> promotion;//我的推广

    @Expose
    @SerializedName("distribute")
    private List<MineBlockItemBean> distribute;//赚钱方式

    @Expose
    @SerializedName("service")
    private List<MineBlockItemBean> service;//成为福利官

    /**
     * The field name differs from the JSON key "tips"; only the annotation string decides which
     * key fills it.
     */
    @Expose
    @SerializedName("tips")
    List<NoticeItemBean> noticeItemList;

    public List<MineBlockItemBean> getDistribute() {
        return distribute;
    }

    public void setDistribute(List<MineBlockItemBean> distribute) {
        this.distribute = distribute;
    }

    public List<MineBlockItemBean> getPromotion() {
        return promotion;
    }

    public void setPromotion(List<MineBlockItemBean> promotion) {
        this.promotion = promotion;
    }

    public List<MineBlockItemBean> getService() {
        return service;
    }

    public void setService(List<MineBlockItemBean> service) {
        this.service = service;
    }

    public List<NoticeItemBean> getNoticeItemList() {
        return noticeItemList;
    }

    public void setNoticeItemList(List<NoticeItemBean> noticeItemList) {
        this.noticeItemList = noticeItemList;
    }
}
