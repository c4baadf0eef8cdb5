/*
 * Describes one entry of the item lists held by LimitDetailListEntity and LimitTimeIndexEntity,
 * decoded by Gson from a JSON object whose keys match the field names. It holds 23 fields:
 * identifiers, display text, image strings, prices, and several int flags and codes. There is no
 * logic: every field has a plain getter and setter, and a missing JSON key leaves the Java
 * default, null for strings and 0 for ints.
 */
package com.belrilin.modules.coupon.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LimitTimeItemEntity implements Serializable {

    /**
     * Only activityId and itemId are private; the other fields are package-private, so classes in
     * this package can read them without going through the accessors.
     */
    @Expose
    @SerializedName("activityId")
    private String activityId;
    /**
     * An int flag from "isJumpBaichuan" that is 0 when absent; its getter keeps the prefix, as
     * getIsJumpBaichuan().
     */
    @Expose
    @SerializedName("isJumpBaichuan")
    int isJumpBaichuan;
    @Expose
    @SerializedName("itemId")
    private String itemId;
    /**
     * Like the other int flags, this is not a boolean, so any int the JSON sends is stored
     * unchanged; a missing key gives 0.
     */
    @Expose
    @SerializedName("isValid")
    int isValid;
    /**
     * This text sits beside the int status field declared below, and nothing in the class keeps
     * the two in step.
     */
    @Expose
    @SerializedName("statusName")
    String statusName;
    @Expose
    @SerializedName("toast")
    String toast;
    @Expose
    @SerializedName("itemTabImage")
    String itemTabImage;
    /**
     * This class gives type and status no meaning and accepts any int value for them.
     */
    @Expose
    @SerializedName("type")
    int type;
    @Expose
    @SerializedName("title")
    String title;
    @Expose
    @SerializedName("coverImage")
    String coverImage;
    @Expose
    @SerializedName("bannerImage")
    String bannerImage;
    @Expose
    @SerializedName("tab")
    String tab;
    @Expose
    @SerializedName("tagImage")
    String tagImage;
    /**
     * The price and discount fields are strings kept exactly as sent, so they may hold formatted
     * text; parse them before comparing or adding.
     */
    @Expose
    @SerializedName("price")
    String price;
    @Expose
    @SerializedName("originPrice")
    String originPrice;
    /**
     * Unlike the string price fields, amount is an int that defaults to 0; a JSON number outside
     * int range makes Gson fail to decode the object.
     */
    @Expose
    @SerializedName("amount")
    int amount;
    @Expose
    @SerializedName("discount")
    String discount;
    /**
     * Stored as the raw string from the JSON; nothing here checks its form.
     */
    @Expose
    @SerializedName("link")
    String link;
    @Expose
    @SerializedName("shopName")
    String shopName;
    @Expose
    @SerializedName("feeText")
    String feeText;
    @Expose
    @SerializedName("status")
    int status;
    /**
     * allowanceText and redAmountText are display strings mapped like the rest and are null when
     * absent.
     */
    @Expose
    @SerializedName("allowanceText")
    String allowanceText;
    @Expose
    @SerializedName("redAmountText")
    String redAmountText;

    /**
     * Getters return the stored references and setters replace them, so an object can be edited in
     * place after decoding.
     */
    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public int getIsJumpBaichuan() {
        return isJumpBaichuan;
    }

    public void setIsJumpBaichuan(int isJumpBaichuan) {
        this.isJumpBaichuan = isJumpBaichuan;
    }
    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public int getIsValid() {
        return isValid;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }
    public String getToast() {
        return toast;
    }

    public void setToast(String toast) {
        this.toast = toast;
    }

    public String getItemTabImage() {
        return itemTabImage;
    }

    public void setItemTabImage(String itemTabImage) {
        this.itemTabImage = itemTabImage;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public String getTab() {
        return tab;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }

    public String getTagImage() {
        return tagImage;
    }

    public void setTagImage(String tagImage) {
        this.tagImage = tagImage;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getFeeText() {
        return feeText;
    }

    public void setFeeText(String feeText) {
        this.feeText = feeText;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAllowanceText() {
        return allowanceText;
    }

    public void setAllowanceText(String allowanceText) {
        this.allowanceText = allowanceText;
    }

    public String getRedAmountText() {
        return redAmountText;
    }

    public void setRedAmountText(String redAmountText) {
        this.redAmountText = redAmountText;
    }
}
