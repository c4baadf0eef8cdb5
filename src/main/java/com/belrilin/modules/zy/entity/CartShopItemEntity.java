/*
 * Holds one shop group of the cart: its id, its title (stored as shopName), coupons and endTime as
 * raw strings, a check flag and the goods from the goods key.
 */
package com.belrilin.modules.zy.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CartShopItemEntity implements Serializable{

    @Expose
    @SerializedName("id")
    int id;
    /**
     * The group's check state is a separate field; nothing here derives it from, or pushes it to,
     * the isCheck of the goods in list.
     */
    @Expose
    @SerializedName("isCheck")
    boolean isCheck;
    @Expose
    @SerializedName("endTime")
    String endTime;
    @Expose
    @SerializedName("title")
    String shopName;

    @Expose
    @SerializedName("coupons")
    String coupons;

    /**
     * Null when the goods key is missing, so code that iterates it needs a null check.
     */
    @Expose
    @SerializedName("goods")
    List<CartGoodItemEntity> list;

    public String getCoupons() {
        return coupons;
    }

    public void setCoupons(String coupons) {
        this.coupons = coupons;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<CartGoodItemEntity> getList() {
        return list;
    }

    public void setList(List<CartGoodItemEntity> list) {
        this.list = list;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }


    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
