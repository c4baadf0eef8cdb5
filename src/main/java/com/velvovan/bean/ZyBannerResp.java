package com.velvovan.bean;

import com.google.gson.annotations.Expose;

import com.lorridor.bean.BannerInfo;
import java.util.List;
import java.io.Serializable;

/**
 * Banner of the self-run home and its tag link.
 */
public class ZyBannerResp implements Serializable {
    @Expose
    private List<BannerInfo> banner;
    @Expose
    private String tagUrl;

    public List<BannerInfo> getBanner() {
        return banner;
    }

    public String getTagUrl() {
        return tagUrl;
    }
}
