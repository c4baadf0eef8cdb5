/*
 * Holds per-category display settings that Gson reads: a list of MiddleDetialResp banners, a title
 * image, recommend and notice texts, and several strings whose names end in clr. There are no
 * setters.
 */
package com.lorridor.network.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class CategoryConfigResp implements Serializable {
    /**
     * Null, not empty, when the slideBanners key is absent, so check for null before looping over
     * it.
     */
    @Expose
    @SerializedName("slideBanners")
    private List<MiddleDetialResp> slideBanners;

    @Expose
    @SerializedName("titleImg")
    private String titleImg;

    /**
     * These strings are returned as sent with no parsing here, so a malformed value fails in
     * whichever caller parses it.
     */
    @Expose
    @SerializedName("clr")
    private String clr;

    @Expose
    @SerializedName("clr2")
    private String clr2;

    @Expose
    @SerializedName("recommend")
    private String recommend;

    @Expose
    @SerializedName("recommendTextclr")
    private String recommendTextclr;

    @Expose
    @SerializedName("notice")
    private String notice;

    @Expose
    @SerializedName("noticeTextClr")
    private String noticeTextClr;

    /**
     * Key casing varies across these fields (textselectclr, noticeTextClr). Gson matches names
     * case-sensitively, so each SerializedName must copy its JSON key exactly.
     */
    @Expose
    @SerializedName("textselectclr")
    private String textselectclr;

    @Expose
    @SerializedName("textnormalclr")
    private String textnormalclr;

    public List<MiddleDetialResp> getSlideBanners() {
        return slideBanners;
    }

    public String getTitleImg() {
        return titleImg;
    }

    public String getClr() {
        return clr;
    }

    public String getClr2() {
        return clr2;
    }

    public String getRecommend() {
        return recommend;
    }

    public String getRecommendTextclr() {
        return recommendTextclr;
    }

    public String getNotice() {
        return notice;
    }

    public String getNoticeTextClr() {
        return noticeTextClr;
    }

    public String getTextselectclr() {
        return textselectclr;
    }

    public String getTextnormalclr() {
        return textnormalclr;
    }
}
