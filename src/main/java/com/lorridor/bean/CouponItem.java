/*
 * Extends CouponDatabaseItem with the many extra JSON fields of a coupon or product entry: prices,
 * shop details, tags, comparison and bounty data, and a set of flags. Gson fills each annotated
 * field directly, so the key in @SerializedName, not the field or accessor name, decides what is
 * read. The link and type values are stored in the superclass, and this class's accessors for them
 * delegate there. Most other accessors only read and write their own field.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorridor.common.bean.CouponDatabaseItem;

import java.util.List;

public class CouponItem extends CouponDatabaseItem {

    public String getBlackToast() {
        return blackToast;
    }

    public void setBlackToast(String blackToast) {
        this.blackToast = blackToast;
    }

    public int getIsHideDetail() {
        return isHideDetail;
    }

    public void setIsHideDetail(int isHideDetail) {
        this.isHideDetail = isHideDetail;
    }

    @Expose
    @SerializedName("blackToast")
    String blackToast;

    /**
     * isHideDetail, isTargetSearch and isJumpBaichuan are int flags, so each defaults to 0 when
     * its key is missing.
     */
    @Expose
    @SerializedName("isHideDetail")
    int isHideDetail;

    public String getBlackNotice() {
        return blackNotice;
    }

    public void setBlackNotice(String blackNotice) {
        this.blackNotice = blackNotice;
    }

    @Expose
    @SerializedName(value = "blackNotice")
    String blackNotice;

    public int getIsTargetSearch() {
        return isTargetSearch;
    }

    public void setIsTargetSearch(int isTargetSearch) {
        this.isTargetSearch = isTargetSearch;
    }

    @Expose
    @SerializedName("isTargetSearch")
    int isTargetSearch;

    public PddBijiaListAnnBean getPddBijia() {
        return pddBijia;
    }

    public void setPddBijia(PddBijiaListAnnBean pddBijia) {
        this.pddBijia = pddBijia;
    }

    /**
     * JSON key bijiaInfo fills pddBijia, a nested PddBijiaListAnnBean that stays null when that
     * key is missing.
     */
    @Expose
    @SerializedName(value = "bijiaInfo")
    PddBijiaListAnnBean pddBijia;

    public int getIsJumpBaichuan() {
        return isJumpBaichuan;
    }

    public void setIsJumpBaichuan(int isJumpBaichuan) {
        this.isJumpBaichuan = isJumpBaichuan;
    }

    /**
     * 是否直接跳转至百川
     */
    @Expose
    @SerializedName(value = "isJumpBaichuan")
    int isJumpBaichuan;

    public String getPddSearchId() {
        return pddSearchId;
    }

    public void setPddSearchId(String pddSearchId) {
        this.pddSearchId = pddSearchId;
    }

    @Expose
    @SerializedName(value = "pddSearchId")
    String pddSearchId;

    public BountyBean getBounty() {
        return bounty;
    }

    public void setBounty(BountyBean bounty) {
        this.bounty = bounty;
    }

    /**
     * bounty is built by Gson from a nested JSON object and stays null when the key is absent.
     */
    @Expose
    @SerializedName("bounty")
    BountyBean bounty;

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    @Expose
    @SerializedName(value = "positionId")
    String positionId;

    public String getStartFee() {
        return startFee;
    }

    public void setStartFee(String startFee) {
        this.startFee = startFee;
    }

    /**
     * startFee is a String like the price fields; nothing here converts it to a number.
     */
    @Expose
    @SerializedName("startFee")
    String startFee;

    public boolean isShowTkl() {
        return showTkl;
    }

    public void setShowTkl(boolean showTkl) {
        this.showTkl = showTkl;
    }

    /**
     * showTkl and isSuper are primitive booleans, so each reads false when its key is missing.
     */
    @Expose
    @SerializedName("showTkl")
    boolean showTkl;

    public PreInfoBean getPreInfoBean() {
        return preInfoBean;
    }

    public void setPreInfoBean(PreInfoBean preInfoBean) {
        this.preInfoBean = preInfoBean;
    }

    /**
     * JSON key preInfo fills preInfoBean, a nested object that is null when the key is absent.
     */
    @Expose
    @SerializedName("preInfo")
    PreInfoBean preInfoBean;

    public String getShopIcon() {
        return shopIcon;
    }

    public void setShopIcon(String shopIcon) {
        this.shopIcon = shopIcon;
    }

    @Expose
    @SerializedName("shopIcon")
    String shopIcon;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    @Expose
    @SerializedName("shopName")
    String shopName;

    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    @Expose
    @SerializedName("recommend")
    String recommend;

    public String getWatchCount() {
        return watchCount;
    }

    public void setWatchCount(String watchCount) {
        this.watchCount = watchCount;
    }

    /**
     * watchCount is text, not a number, so it keeps whatever form the server sends.
     */
    @Expose
    @SerializedName("watchCount")
    String watchCount;

    public int getGoodSource() {
        return goodSource;
    }

    public void setGoodSource(int goodSource) {
        this.goodSource = goodSource;
    }

    /**
     * goodSource is an int, so an absent key reads as 0 rather than null.
     */
    @Expose
    @SerializedName("goodSource")
    int goodSource;

    public boolean isSuper() {
        return isSuper;
    }

    public void setSuper(boolean aSuper) {
        isSuper = aSuper;
    }

    @Expose
    @SerializedName("isSuper")
    boolean isSuper;

    public String getFeeText() {
        return feeText;
    }

    public void setFeeText(String feeText) {
        this.feeText = feeText;
    }

    @Expose
    @SerializedName("feeText")
    private String feeText;

    public String getOpsRequestMisc() {
        return opsRequestMisc;
    }

    public void setOpsRequestMisc(String opsRequestMisc) {
        this.opsRequestMisc = opsRequestMisc;
    }

    /**
     * Key ops_request_misc uses underscores, unlike the other keys; the annotation maps it to
     * opsRequestMisc.
     */
    @Expose
    @SerializedName("ops_request_misc")
    String opsRequestMisc;

    public List<ShapeBean> getaTags() {
        return aTags;
    }

    public void setaTags(List<ShapeBean> aTags) {
        this.aTags = aTags;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    /**
     * aTags holds ShapeBean objects, separate from the string lists bound to the tags and tabs
     * keys.
     */
    @Expose
    @SerializedName(value = "aTags")
    List<ShapeBean> aTags;

    /**
     * JSON key priorityRecommend fills the field named deposit, read through getDeposit and
     * setDeposit.
     */
    @Expose
    @SerializedName(value = "priorityRecommend")
    private String deposit;

    public int getIsValid() {
        return isValid;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

    /**
     * isValid is an int, 0 when its key is missing.
     */
    @Expose
    @SerializedName("isValid")
    private int isValid;

    public List<String> getTaggs() {
        return taggs;
    }

    public void setTaggs(List<String> taggs) {
        this.taggs = taggs;
    }

    /**
     * Two similar lists exist: JSON tags fills taggs (getTaggs) while JSON tabs fills tags
     * (getTags), so choose the accessor by key, not by name.
     */
    @Expose
    @SerializedName("tags")
    private List<String> taggs;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Expose
    @SerializedName("desc")
    private String desc;
    // The JSON "link" and "type" fill CouponDatabaseItem's fields, which have the accessors; these
    // two stay out of Gson so the names are bound once.
    @Expose
    @SerializedName("link")
    private transient String link;
    @Expose
    @SerializedName("type")
    private transient int type;

    /**
     * Delegates to CouponDatabaseItem, where the JSON link value is stored.
     */
    public String getLink() {
        return super.getLink();
    }

    /**
     * Writes through to CouponDatabaseItem, so getLink returns what was set here.
     */
    public void setLink(String link) {
        super.setLink(link);
    }

    /**
     * Reads the type from CouponDatabaseItem, the same store that setType writes to.
     */
    public int getType() {
        return super.getType();
    }

    public void setType(int type) {
        super.setType(type);
    }
    @Expose
    @SerializedName("amount")
    private String amount;
    private String strTime;

    public String getStrTime() {
        return strTime;
    }

    public void setStrTime(String strTime) {
        this.strTime = strTime;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    //true 已结束
    @Expose
    @SerializedName("isEnd")
    private boolean isFinished;
    @Expose
    @SerializedName("tabs")
    private List<String> tags;


    /**
     * isFinished reads the JSON key isEnd; as a primitive it is false when that key is missing.
     */
    public boolean isFinished() {
        return isFinished;
    }

    public void setFinished(boolean finished) {
        isFinished = finished;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Expose
    @SerializedName("source")
    private String source;
    /**
     * time and amount stay as the strings sent; nothing here parses or formats them, and nothing
     * in this class derives strTime from time.
     */
    @Expose
    @SerializedName("time")
    private String time;
    /**
     * total is an int, so a missing key reads as 0.
     */
    @Expose
    @SerializedName("total")
    private int total;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    /**
     * Prices arrive as strings (couponPrice, price, originPrice), so any comparison or arithmetic
     * must parse them first.
     */
    @Expose
    @SerializedName("couponPrice")
    private String couponPrice;
    @Expose
    @SerializedName("coverImage")
    private String coverImage;
    /**
     * JSON key originPrice fills oPrice, read through getoPrice and setoPrice with a lowercase o.
     */
    @Expose
    @SerializedName("originPrice")
    private String oPrice;

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getoPrice() {
        return oPrice;
    }

    public void setoPrice(String oPrice) {
        this.oPrice = oPrice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    @Expose
    @SerializedName("price")
    private String price;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Expose
    @SerializedName("title")
    private String title;

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityId() {
        return activityId;
    }

    @Expose
    @SerializedName(value = "activityId")
    private String activityId;

    public String getMonthSales() {
        return monthSales;
    }

    public void setMonthSales(String monthSales) {
        this.monthSales = monthSales;
    }

    /**
     * monthSales is a String, so sales counts keep the server's text.
     */
    @Expose
    @SerializedName(value = "monthSales")
    private String monthSales;
}
