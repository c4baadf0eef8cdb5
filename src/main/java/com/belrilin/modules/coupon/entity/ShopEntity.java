/*
 * Holds only a shop address parsed by Gson from shopUrl; it is null when the key is absent.
 */
package com.belrilin.modules.coupon.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShopEntity implements Serializable {

    @Expose
    @SerializedName("shopUrl")
    String shopUrl;

    public String getShopUrl() {
        return shopUrl;
    }
}
