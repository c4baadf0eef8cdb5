/*
 * Gson reads two strings from JSON, "shareText" and "link", into fields of the same names. Either
 * is null when its key is missing. The class adds no logic beyond plain getters and setters.
 */
package com.belrilin.modules.coupon.entity.meituan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PageDetailResp implements Serializable {
    @Expose
    @SerializedName("shareText")
    String shareText;
    @Expose
    @SerializedName("link")
    String link;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }
}
