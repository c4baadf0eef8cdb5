/*
 * Holds one goods line of the cart as Gson maps it from JSON, where several fields differ from
 * their keys: count fills num, status fills isValid, sku fills spec and amount fills price.
 * @Expose only matters when the Gson instance excludes fields lacking it, and any key absent from
 * the JSON leaves its field at the default.
 */
package com.belrilin.modules.zy.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CartGoodItemEntity implements Serializable{

    @Expose
    @SerializedName("image")
    String coverImage;
    @Expose
    @SerializedName("count")
    int num;
    /**
     * Raw int from the status key; its values are not interpreted anywhere in this class.
     */
    @Expose
    @SerializedName("status")
    int isValid;
    @Expose
    @SerializedName("isCheck")
    boolean isCheck;
    @Expose
    @SerializedName("title")
    String title;
    @Expose
    @SerializedName("sku")
    String spec;
    /**
     * The amount is kept as text, so any total has to parse it first.
     */
    @Expose
    @SerializedName("amount")
    String price;

    /**
     * Read from maxCount but not enforced here: setNum accepts any int, including values above
     * this limit or below zero.
     */
    @Expose
    @SerializedName("maxCount")
    int maxCount;

    @Expose
    @SerializedName("cartId")
    int cartId;

    @Expose
    @SerializedName("remark")
    String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getCartId() {
        return cartId;
    }

    public void setCartId(int cartId) {
        this.cartId = cartId;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }


    public int getIsValid() {
        return isValid;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
