/*
 * One tab entry parsed by Gson and shared by CategoryListEntity and WealCouponListEntity; cid is
 * the value SelectZoneEntity matches to pick a tab, and name is the label.
 */
package com.belrilin.modules.app.entity.zone;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

/**
 * A category tab of the zone, college and welfare-coupon lists.
 */
public class CategoryEntity implements Serializable {

    @Expose
    private int cid;
    @Expose
    private String name;
    /**
     * An int code read from JSON; this class gives its values no meaning.
     */
    @Expose
    private int openType;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }
}
