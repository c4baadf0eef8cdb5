/*
 * Gson fills six lists of MiddleDetialResp, one per JSON key (superGoods, searchResult, search,
 * itemDetail, circle, personal); each is null when its key is absent, and callers choose a list by
 * the getter they call.
 */
package com.lorridor.network.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class MiddleBannerResp implements Serializable {
    /**
     * All six fields share one element type, so a single entry class serves every key; adding
     * another key means a new field, annotation and getter.
     */
    @Expose
    @SerializedName("superGoods")
    private List<MiddleDetialResp> superGoods;

    @Expose
    @SerializedName("searchResult")
    private List<MiddleDetialResp> searchResult;

    @Expose
    @SerializedName("search")
    private List<MiddleDetialResp> search;

    @Expose
    @SerializedName("itemDetail")
    private List<MiddleDetialResp> itemDetail;

    @Expose
    @SerializedName("circle")
    private List<MiddleDetialResp> circle;

    @Expose
    @SerializedName("personal")
    private List<MiddleDetialResp> personal;

    public List<MiddleDetialResp> getSuperGoods() {
        return superGoods;
    }

    public List<MiddleDetialResp> getSearchResult() {
        return searchResult;
    }

    public List<MiddleDetialResp> getSearch() {
        return search;
    }

    public List<MiddleDetialResp> getItemDetail() {
        return itemDetail;
    }

    public List<MiddleDetialResp> getCircle() {
        return circle;
    }

    public List<MiddleDetialResp> getPersonal() {
        return personal;
    }
}
