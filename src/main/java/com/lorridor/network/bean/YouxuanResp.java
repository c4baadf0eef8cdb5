/*
 * Gson model of one page of a goods feed: its items, the banners sent with them, the isEnd flag
 * and the wp string of the page. Only getters are declared, so values come from deserialization.
 */
package com.lorridor.network.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class YouxuanResp implements Serializable {
    @Expose
    @SerializedName("wp")
    private String wp;

    @Expose
    @SerializedName("isEnd")
    private boolean end;

    @Expose
    @SerializedName("list")
    private List<YouxuanBean> list;

    @Expose
    @SerializedName("bannerList")
    private List<MiddleDetialResp> bannerList;

    public String getWp() {
        return wp;
    }

    public boolean isEnd() {
        return end;
    }

    public List<YouxuanBean> getList() {
        return list;
    }

    public List<MiddleDetialResp> getBannerList() {
        return bannerList;
    }
}
