package com.belrilin.modules.coupon.entity;

import java.io.Serializable;

/**
 * Posted when a Meituan deal is tapped: the list page then loads that deal's page.
 */
public class MeituanDetailEvent implements Serializable {

    private String id;
    private String shopId;
    private String fee;

    public MeituanDetailEvent(String id, String shopId, String fee) {
        this.id = id;
        this.shopId = shopId;
        this.fee = fee;
    }

    public String getId() {
        return id;
    }

    public String getShopId() {
        return shopId;
    }

    public String getFee() {
        return fee;
    }
}
