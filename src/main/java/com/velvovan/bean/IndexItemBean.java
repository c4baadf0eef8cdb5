/*
 * One flat class that Gson fills from a response: its fields cover goods details, prices, images,
 * shop info, flash-sale and return data, comments, red-list data and timing, each read from its
 * own JSON key. A response populates only the keys it contains, so absent object and list fields
 * stay null while int, long, float and boolean fields fall back to 0, 0.0 or false. Several fields
 * take a JSON key different from their Java name, and prices and stock are kept as strings.
 * Callers read values through plain getters with no derivation or checking in between.
 */
package com.velvovan.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belrilin.modules.zy.entity.FilterShopItemEntity;
import com.belrilin.modules.zy.entity.FlashSaleEntity;
import com.belrilin.modules.zy.entity.HotTopSaleItemEntity;
import com.belrilin.modules.zy.entity.SevenReturnEntity;
import com.belrilin.modules.zy.entity.TextShapeEntity;
import com.lorridor.bean.BountyBean;
import com.lorridor.bean.UserList;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class IndexItemBean implements Serializable {
    @Expose
    @SerializedName("goodsTitle")
    String goodsTitle;
    @Expose
    @SerializedName("goodsId")
    String goodsId;
    /**
     * sellPrice, price and minPrice are separate keys stored as text, so any arithmetic or
     * ordering on them must parse the strings first.
     */
    @Expose
    @SerializedName("sellPrice")
    String sellPrice;
    @Expose
    @SerializedName("price")
    String price;
    @Expose
    @SerializedName("startTime")
    String startTime;
    /**
     * Filled from "itemList"; the separate itemBeans field reads "list", so the two JSON arrays
     * never merge and each has its own getter and setter.
     */
    @Expose
    @SerializedName("itemList")
    List<ItemBean> itemListBeans;
    /**
     * JSON key "commission" lands in fee and is reached through getFee and setFee.
     */
    @Expose
    @SerializedName("commission")
    String fee;
    @Expose
    @SerializedName("detailImages")
    List<String> detailImages;
    /**
     * Each SKU is one JSON object read as a map of string keys to string values, for example
     * {"color":"red"}; the key set is whatever the response sends, not fixed by this class.
     */
    @Expose
    @SerializedName("skuInfo")
    List<Map<String, String>> skuInfo;
    @Expose
    @SerializedName("label")
    String label;
    /**
     * An int flag rather than a boolean, and 0 when the key is missing.
     */
    @Expose
    @SerializedName("isSellOut")
    int isSellOut;
    @Expose
    @SerializedName("subTitle")
    String subTitle;
    @Expose
    @SerializedName("coverImage")
    List<String> coverImage;
    /**
     * Stock is kept as a string, so "12" must be parsed before comparing it with a number.
     */
    @Expose
    @SerializedName("totalStock")
    String totalStock;
    @Expose
    @SerializedName("cid")
    int cid;
    /**
     * Read from "notice" into ann, reached through getAnn.
     */
    @Expose
    @SerializedName("notice")
    String ann;
    /**
     * JSON key is "miniPrice", not "minPrice"; a response using the latter spelling leaves this
     * null.
     */
    @Expose
    @SerializedName("miniPrice")
    String minPrice;
    /**
     * A float, so an absent "score" reads as 0.0.
     */
    @Expose
    @SerializedName("score")
    float score;
    /**
     * Read from "backImage" into bgUrl.
     */
    @Expose
    @SerializedName("backImage")
    String bgUrl;
    @Expose
    @SerializedName("flashSale")
    FlashSaleEntity flashSaleEntity;
    @Expose
    @SerializedName("returnInfo")
    SevenReturnEntity sevenReturnEntity;
    @Expose
    @SerializedName("imageList")
    List<String> imageList;
    @Expose
    @SerializedName("user")
    PeopleListBean user;
    /**
     * Read from "introduce" into recommend.
     */
    @Expose
    @SerializedName("introduce")
    String recommend;
    /**
     * Reads "list"; distinct from itemListBeans, which reads "itemList".
     */
    @Expose
    @SerializedName("list")
    List<ItemBean> itemBeans;
    @Expose
    @SerializedName("promotion")
    List<String> promotion;
    /**
     * Read from "activities" into searchShopList.
     */
    @Expose
    @SerializedName("activities")
    List<FilterShopItemEntity> searchShopList;
    @Expose
    @SerializedName("shapeTags")
    List<TextShapeEntity> shapeTags;
    /**
     * Only a JSON key spelled exactly "tagggggs" fills this list; a key named "tags" is ignored by
     * this mapping.
     */
    @Expose
    @SerializedName("tagggggs")
    List<String> tags;
    @Expose
    @SerializedName("preText")
    String preText;
    @Expose
    @SerializedName("redList")
    List<ZyRedBean> redList;
    @Expose
    @SerializedName("redTags")
    List<String> redTags;
    /**
     * Declared private while most fields here are package-private; Gson reaches it by reflection
     * either way.
     */
    @Expose
    @SerializedName("upFee")
    private String upFee;
    @Expose
    @SerializedName("wp")
    String wp;
    /**
     * Read from "goodsCount" into total; 0 when the key is absent.
     */
    @Expose
    @SerializedName("goodsCount")
    int total;

    @Expose
    @SerializedName("userList")
    private List<UserList> userList;

    /**
     * Primitive long, so a missing "surplusTime" yields 0.
     */
    @Expose
    @SerializedName("surplusTime")
    long surplusTime;

    @Expose
    @SerializedName("hasMoreActivities")
    int hasMoreActivities;//是否有多多活动

    @Expose
    @SerializedName("discount")
    String discount; //折扣 描述

    @Expose
    @SerializedName("guarantee")
    String guarantee; //保障

    @Expose
    @SerializedName("comments")
    List<CommentItemBean> comments;

    @Expose
    @SerializedName("bounty")
    BountyBean bounty;

    @Expose
    @SerializedName("topSaleList")
    List<HotTopSaleItemEntity> topSaleList;

    /**
     * Exposed through isEnd and setEnd; false when the key is absent.
     */
    @Expose
    @SerializedName("isEnd")
    boolean isEnd;

    /**
     * Read from "countdown" as a long, unrelated to the textual startTime field read from
     * "startTime".
     */
    @Expose
    @SerializedName("countdown")
    long stanStartTime;

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public List<CommentItemBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentItemBean> comments) {
        this.comments = comments;
    }

    public BountyBean getBounty() {
        return bounty;
    }

    public void setBounty(BountyBean bounty) {
        this.bounty = bounty;
    }

    public List<HotTopSaleItemEntity> getTopSaleList() {
        return topSaleList;
    }

    public void setTopSaleList(List<HotTopSaleItemEntity> topSaleList) {
        this.topSaleList = topSaleList;
    }

    public List<String> getRedTags() {
        return redTags;
    }

    public void setRedTags(List<String> redTags) {
        this.redTags = redTags;
    }

    public List<TextShapeEntity> getShapeTags() {
        return shapeTags;
    }

    public void setShapeTags(List<TextShapeEntity> shapeTags) {
        this.shapeTags = shapeTags;
    }

    public int getHasMoreActivities() {
        return hasMoreActivities;
    }

    public void setHasMoreActivities(int hasMoreActivities) {
        this.hasMoreActivities = hasMoreActivities;
    }

    public List<FilterShopItemEntity> getSearchShopList() {
        return searchShopList;
    }

    public void setSearchShopList(List<FilterShopItemEntity> searchShopList) {
        this.searchShopList = searchShopList;
    }

    public String getGuarantee() {
        return guarantee;
    }

    public void setGuarantee(String guarantee) {
        this.guarantee = guarantee;
    }

    public FlashSaleEntity getFlashSaleEntity() {
        return flashSaleEntity;
    }

    public void setFlashSaleEntity(FlashSaleEntity flashSaleEntity) {
        this.flashSaleEntity = flashSaleEntity;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public List<ZyRedBean> getRedList() {
        return redList;
    }

    public void setRedList(List<ZyRedBean> redList) {
        this.redList = redList;
    }

    public SevenReturnEntity getSevenReturnEntity() {
        return sevenReturnEntity;
    }

    public void setSevenReturnEntity(SevenReturnEntity sevenReturnEntity) {
        this.sevenReturnEntity = sevenReturnEntity;
    }

    public String getUpFee() {
        return upFee;
    }

    public void setUpFee(String upFee) {
        this.upFee = upFee;
    }

    public String getPreText() {
        return preText;
    }

    public void setPreText(String preText) {
        this.preText = preText;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public String getTotalStock() {
        return totalStock;
    }

    public void setTotalStock(String totalStock) {
        this.totalStock = totalStock;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public List<ItemBean> getItemListBeans() {
        return itemListBeans;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public List<String> getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(List<String> coverImage) {
        this.coverImage = coverImage;
    }

    public int getIsSellOut() {
        return isSellOut;
    }

    public void setIsSellOut(int isSellOut) {
        this.isSellOut = isSellOut;
    }

    public List<Map<String, String>> getSkuInfo() {
        return skuInfo;
    }

    public void setSkuInfo(List<Map<String, String>> skuInfo) {
        this.skuInfo = skuInfo;
    }

    public List<String> getDetailImages() {
        return detailImages;
    }

    public void setDetailImages(List<String> detailImages) {
        this.detailImages = detailImages;
    }

    public List<UserList> getUserList() {
        return userList;
    }

    public void setUserList(List<UserList> userList) {

        this.userList = userList;

    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setItemListBeans(List<ItemBean> itemListBeans) {
        this.itemListBeans = itemListBeans;
    }

    /**
     * An int here, whereas the flash-sale entries keep activityId as a string.
     */
    @Expose
    @SerializedName("activityId")
    int activityId;

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public String getWp() {
        return wp;
    }

    public void setWp(String wp) {
        this.wp = wp;
    }

    public PeopleListBean getUser() {
        return user;
    }

    public void setUser(PeopleListBean user) {
        this.user = user;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    public String getAnn() {
        return ann;
    }

    public void setAnn(String ann) {
        this.ann = ann;
    }

    public String getBgUrl() {
        return bgUrl;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public long getStanStartTime() {
        return stanStartTime;
    }

    public void setStanStartTime(long stanStartTime) {
        this.stanStartTime = stanStartTime;
    }

    public List<ItemBean> getItemBeans() {
        return itemBeans;
    }

    public void setItemBeans(List<ItemBean> itemBeans) {
        this.itemBeans = itemBeans;
    }

    @Expose
    @SerializedName("logo")
    String logo;
    /**
     * Read from "title" into shopName, while the goods title comes from the separate "goodsTitle"
     * key.
     */
    @Expose
    @SerializedName("title")
    String shopName;
    /**
     * Primitive int, so a missing "monthSale" reads as 0.
     */
    @Expose
    @SerializedName("monthSale")
    int monthSale;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getMonthSale() {
        return monthSale;
    }

    public void setMonthSale(int monthSale) {
        this.monthSale = monthSale;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public long getSurplusTime() {
        return surplusTime;
    }

    public void setSurplusTime(long surplusTime) {
        this.surplusTime = surplusTime;
    }

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public List<String> getPromotion() {
        return promotion;
    }

    public void setPromotion(List<String> promotion) {
        this.promotion = promotion;
    }
}
