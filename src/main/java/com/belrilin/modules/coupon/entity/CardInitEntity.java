/*
 * Gson-mapped holder for four values from one JSON object: a boolean share flag and three strings,
 * reached only through plain getters and setters.
 */
package com.belrilin.modules.coupon.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CardInitEntity implements Serializable {

    /**
     * Bound to the JSON key "isShare" and stays false when that key is absent; the accessor pair
     * isShare()/setShare() makes bean tools see a property named share.
     */
    @Expose
    @SerializedName("isShare")
    boolean isShare;
    @Expose
    @SerializedName("bonusRate")
    String bonusRate;
    /**
     * Rates are kept as the strings sent, so callers must parse them before using them as numbers.
     */
    @Expose
    @SerializedName("shareRate")
    String shareRate;
    @Expose
    @SerializedName("showType")
    String showType;

    public boolean isShare() {
        return isShare;
    }

    public void setShare(boolean share) {
        isShare = share;
    }

    public String getBonusRate() {
        return bonusRate;
    }

    public void setBonusRate(String bonusRate) {
        this.bonusRate = bonusRate;
    }

    public String getShareRate() {
        return shareRate;
    }

    public void setShareRate(String shareRate) {
        this.shareRate = shareRate;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }
}
