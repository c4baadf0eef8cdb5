/*
 * Holds one decoded JSON object with many fields: strings for prices, fees, texts and links; lists
 * of strings; and nested objects decoded into ShopInfo, ShapeBean, PreTipBean, PreInfoBean and
 * BountyBean. Every field is bound by @SerializedName and kept by @Expose, and a number of Java
 * names differ from their keys, two of them crossed with each other. The shown accessors only read
 * and overwrite fields, and the list getters return the stored list itself, so callers share it.
 * Keys missing from the JSON leave strings, lists and objects null and ints 0.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ItemInfo implements Serializable {

    /**
     * Filled from the underscored "ops_request_misc" key, which maps onto a camel-case Java name.
     */
    @Expose
    @SerializedName("ops_request_misc")
    String opsRequestMisc;
    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("url")
    private String url;

    /**
     * Gson builds this list from a JSON array of strings. The getter returns the same list, so a
     * caller that edits it changes this record.
     */
    @Expose
    @SerializedName("auctionImages")
    private List<String> auctionImages;

    @Expose
    @SerializedName("detailImages")
    private List<String> detailImages;

    /**
     * Filled from the "tabs" key, while actLogo below is filled from the "tags" key. As a result
     * getTags does not return the JSON "tags" array, and editing either annotation swaps or breaks
     * this pairing.
     */
    @Expose
    @SerializedName("tabs")
    private List<String> tags;

    /**
     * Filled from the JSON "tags" key and read through getActLogo.
     */
    @Expose
    @SerializedName("tags")
    private List<String> actLogo;

    /**
     * Prices and amounts in this class are strings, so a JSON number such as 19.9 arrives as
     * "19.9" and is not formatted or checked here.
     */
    @Expose
    @SerializedName("price")
    private String price;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("monthSales")
    private String monthSales;

    /**
     * Filled from "oPrice".
     */
    @Expose
    @SerializedName("oPrice")
    private String originPrice;

    @Expose
    @SerializedName("fee")
    private String fee;

    @Expose
    @SerializedName("couponDate")
    private String couponDate;

    @Expose
    @SerializedName("singlePrice")
    private String singlePrice;

    @Expose
    @SerializedName("amount")
    private String amount;

    @Expose
    @SerializedName("score")
    private String score;

    @Expose
    @SerializedName("discount")
    private String discount;

    @Expose
    @SerializedName("recommend")
    private String recommend;

    /**
     * Filled from the nested "shop" object and null when that key is missing.
     */
    @Expose
    @SerializedName("shop")
    private ShopInfo shopInfo;

    @Expose
    @SerializedName("shortUrl")
    private String shortUrl;
    @Expose
    @SerializedName("upFee")
    private String upFee;
    @Expose
    @SerializedName("tkl")
    private String tkl;

    @Expose
    @SerializedName("ptPrice")
    private String ptPrice;


    @Expose
    @SerializedName("predict")
    private String predict;

    @Expose
    @SerializedName("activityId")
    String activityId;

    @Expose
    @SerializedName("itemId")
    String itemId;
    @Expose
    @SerializedName("link")
    String link;

    /**
     * Filled from "aTags". Its accessors are getaTags and setaTags, with a lower-case a.
     */
    @Expose
    @SerializedName("aTags")
    List<ShapeBean> aTags;

    /**
     * Filled from the "preTip" object and reached through getPreTipBean.
     */
    @Expose
    @SerializedName("preTip")
    PreTipBean preTipBean;

    @Expose
    @SerializedName("rpDrawInfo")
    String rpDrawInfo;

    @Expose
    @SerializedName("rpFee")
    String rpFee;

    /**
     * Filled from "priorityrecommend" despite its name. recommend above holds the separate
     * "recommend" key.
     */
    @Expose
    @SerializedName("priorityrecommend")
    private String deposit;

    @Expose
    @SerializedName("allowanceText")
    String allowanceText;

    @Expose
    @SerializedName("feeText")
    String feeText;


    /**
     * Returns the value read from "priorityrecommend".
     */
    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    /**
     * Filled from the "preInfo" object. Although it is declared after methods, Gson binds it by
     * its annotation, so its position has no effect.
     */
    @Expose
    @SerializedName("preInfo")
    PreInfoBean preInfoBean;

    /**
     * Filled from the nested "bounty" object and null when missing.
     */
    @Expose
    @SerializedName("bounty")
    BountyBean bounty;

    /**
     * An int that is 0 when absent. Gson rejects a JSON boolean here instead of turning it into 0
     * or 1.
     */
    @Expose
    @SerializedName("isJumpBaichuan")
    int isJumpBaichuan;

    @Expose
    @SerializedName("couponUseLimit")
    String couponUseLimit;

    @Expose
    @SerializedName("pddBijiaNotice")
    String pddBijiaNotice;

    /**
     * An int read from "isBijia" that is 0 when missing.
     */
    @Expose
    @SerializedName("isBijia")
    int isBijia;

    public int getIsBijia() {
        return isBijia;
    }

    public void setIsBijia(int isBijia) {
        this.isBijia = isBijia;
    }

    public String getPddBijiaNotice() {
        return pddBijiaNotice;
    }

    public void setPddBijiaNotice(String pddBijiaNotice) {
        this.pddBijiaNotice = pddBijiaNotice;
    }

    public String getCouponUseLimit() {
        return couponUseLimit;
    }

    public void setCouponUseLimit(String couponUseLimit) {
        this.couponUseLimit = couponUseLimit;
    }

    public int getIsJumpBaichuan() {
        return isJumpBaichuan;
    }

    public void setIsJumpBaichuan(int isJumpBaichuan) {
        this.isJumpBaichuan = isJumpBaichuan;
    }

    public BountyBean getBounty() {
        return bounty;
    }

    public void setBounty(BountyBean bounty) {
        this.bounty = bounty;
    }

    public PreInfoBean getPreInfoBean() {
        return preInfoBean;
    }

    public void setPreInfoBean(PreInfoBean preInfoBean) {
        this.preInfoBean = preInfoBean;
    }

    public String getOpsRequestMisc() {
        return opsRequestMisc;
    }

    public void setOpsRequestMisc(String opsRequestMisc) {
        this.opsRequestMisc = opsRequestMisc;
    }

    public String getFeeText() {
        return feeText;
    }

    public void setFeeText(String feeText) {
        this.feeText = feeText;
    }

    public String getAllowanceText() {
        return allowanceText;
    }

    public void setAllowanceText(String allowanceText) {
        this.allowanceText = allowanceText;
    }

    public String getRpFee() {
        return rpFee;
    }

    public void setRpFee(String rpFee) {
        this.rpFee = rpFee;
    }

    public String getRpDrawInfo() {
        return rpDrawInfo;
    }

    public void setRpDrawInfo(String rpDrawInfo) {
        this.rpDrawInfo = rpDrawInfo;
    }

    public PreTipBean getPreTipBean() {
        return preTipBean;
    }

    public void setPreTipBean(PreTipBean preTipBean) {
        this.preTipBean = preTipBean;
    }

    /**
     * Returns the stored list of ShapeBean objects itself.
     */
    public List<ShapeBean> getaTags() {
        return aTags;
    }

    public void setaTags(List<ShapeBean> aTags) {
        this.aTags = aTags;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    /**
     * Returns the values of the JSON "tags" key.
     */
    public List<String> getActLogo() {
        return actLogo;
    }

    public void setActLogo(List<String> actLogo) {
        this.actLogo = actLogo;
    }

    public String getUpFee() {
        return upFee;
    }

    public void setUpFee(String upFee) {
        this.upFee = upFee;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<String> getAuctionImages() {
        return auctionImages;
    }

    public void setAuctionImages(List<String> auctionImages) {
        this.auctionImages = auctionImages;
    }

    public List<String> getDetailImages() {
        return detailImages;
    }

    public void setDetailImages(List<String> detailImages) {
        this.detailImages = detailImages;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getMonthSales() {
        return monthSales;
    }

    public void setMonthSales(String monthSales) {
        this.monthSales = monthSales;
    }

    /**
     * Returns the value read from "oPrice".
     */
    public String getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public String getCouponDate() {
        return couponDate;
    }

    public void setCouponDate(String couponDate) {
        this.couponDate = couponDate;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getTkl() {
        return tkl;
    }

    public void setTkl(String tkl) {
        this.tkl = tkl;
    }

    /**
     * Returns the values of the JSON "tabs" key, not "tags".
     */
    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
