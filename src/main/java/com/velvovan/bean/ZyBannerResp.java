package com.velvovan.bean;

import com.lorridor.bean.BannerInfo;
import java.util.List;
import java.io.Serializable;

/**
 * Banner of the self-run home and its tag link.
 */
public class ZyBannerResp implements Serializable {
    private List<BannerInfo> banner;
    private String tagUrl;

    public List<BannerInfo> getBanner() {
        return banner;
    }

    public String getTagUrl() {
        return tagUrl;
    }
}
