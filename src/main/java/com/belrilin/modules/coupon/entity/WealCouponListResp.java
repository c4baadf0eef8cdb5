/*
 * Gson-mapped page that joins a list of MiddleDetialResp banners with a list of
 * WealCouponItemEntity items, plus the same "wp" and "isEnd" keys as the other paged responses in
 * this package.
 */
package com.belrilin.modules.coupon.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorridor.network.bean.MiddleDetialResp;

import java.io.Serializable;
import java.util.List;

public class WealCouponListResp implements Serializable {

    /**
     * The banner element type comes from the network bean package, not this entity package, so its
     * JSON shape is defined there.
     */
    @Expose
    @SerializedName("bannerList")
    List<MiddleDetialResp> bannerList;
    @Expose
    @SerializedName("list")
    List<WealCouponItemEntity> list;
    @Expose
    @SerializedName("wp")
    String wp;
    /**
     * Defaults to false when omitted and is reached through isEnd()/setEnd().
     */
    @Expose
    @SerializedName("isEnd")
    boolean isEnd;

    public List<MiddleDetialResp> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<MiddleDetialResp> bannerList) {
        this.bannerList = bannerList;
    }


    public List<WealCouponItemEntity> getList() {
        return list;
    }

    public void setList(List<WealCouponItemEntity> list) {
        this.list = list;
    }

    public String getWp() {
        return wp;
    }

    public void setWp(String wp) {
        this.wp = wp;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

}
