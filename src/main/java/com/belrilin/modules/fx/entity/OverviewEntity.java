/*
 * Top-level payload that combines an OverviewTypeEntity, an OverviewTotalEntity and a
 * grandTotalFee string. Gson maps each from the JSON key in its @SerializedName, and each is
 * marked @Expose.
 */
package com.belrilin.modules.fx.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OverviewEntity implements Serializable {

    @Expose
    @SerializedName("overview")
    OverviewTypeEntity overview;
    @Expose
    @SerializedName("total")
    OverviewTotalEntity total;
    /**
     * Held as text, so any arithmetic must parse it first. It is null when the key is missing.
     */
    @Expose
    @SerializedName("grandTotalFee")
    String grandTotalFee;

    public OverviewTypeEntity getOverview() {
        return overview;
    }

    public void setOverview(OverviewTypeEntity overview) {
        this.overview = overview;
    }

    public OverviewTotalEntity getTotal() {
        return total;
    }

    public void setTotal(OverviewTotalEntity total) {
        this.total = total;
    }

    public String getGrandTotalFee() {
        return grandTotalFee;
    }

    public void setGrandTotalFee(String grandTotalFee) {
        this.grandTotalFee = grandTotalFee;
    }
}
