/*
 * Wraps a single couponItems list of CouponItem read by Gson. The getter returns null rather than
 * an empty list when the key is absent.
 */
package com.lorridor.network.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorridor.bean.CouponItem;
import java.io.Serializable;
import java.util.List;

public class HistoryItemResp implements Serializable {
    @Expose
    @SerializedName("couponItems")
    private List<CouponItem> couponItems;

    public List<CouponItem> getCouponItems() {
        return couponItems;
    }
}
