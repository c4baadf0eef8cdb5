/*
 * Serializable user profile that Gson fills from a user JSON object, plus a mobile/password pair
 * set through the two-argument constructor. Every field except pwd carries @Expose, so a Gson that
 * requires that annotation neither reads nor writes pwd. Several Java names differ from their JSON
 * keys, as noted at the accessors. Flags are ints and counters are strings.
 */
package com.lorridor.common.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 用户信息
 */
public class UserInfo implements Serializable{

    @Expose
    @SerializedName("QRLink")
    private String QRLink;

    /**
     * The package-private int fields here and below can be read directly by code in the same
     * package. Every int flag stays 0 when the JSON omits it.
     */
    @Expose
    @SerializedName("applyCodeStatus")
    int applyCodeStatus;

    /**
     * The counters are kept as text, and Gson reads a JSON number into a String field as its
     * digits, so callers must parse them before doing arithmetic.
     */
    @Expose
    @SerializedName("articleCount")
    private String articleCount;

    @Expose
    @SerializedName("avatar")
    private String avatar;

    @Expose
    @SerializedName("describe")
    private String describe;

    @Expose
    @SerializedName("followerCount")
    private String followerCount;

    @Expose
    @SerializedName("isBindApp")
    int isBindApp;

    @Expose
    @SerializedName("isBindPhone")
    int isBindPhone;

    @Expose
    @SerializedName("isFirst")
    int isFirst;

    @Expose
    @SerializedName("isGroup")
    int isGroup;

    @Expose
    @SerializedName("isInvited")
    int isInvited;

    @Expose
    @SerializedName("isNew")
    int isNew;

    @Expose
    @SerializedName("isCanApplyCode")
    private int isOpenApplyCode;

    @Expose
    @SerializedName("isOpenPersonalize")
    int isOpenGoodsPush;

    @Expose
    @SerializedName("isOpenZiying")
    private int isOpenZiying;

    @Expose
    @SerializedName("isReqCopy")
    int isReqCopy;

    @Expose
    @SerializedName("likeCount")
    private String likeCount;

    @Expose
    @SerializedName("mediaRole")
    private int mediaRole;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("openId")
    private String openId;

    @Expose
    @SerializedName("pid")
    private String pid;

    @Expose
    @SerializedName("isAgent")
    private int showAgent;

    @Expose
    @SerializedName("isShowFee")
    private int showFee;

    @Expose
    @SerializedName("userId")
    private String userId;

    @Expose
    @SerializedName("zfbAccount")
    private String zfb;

    @Expose
    @SerializedName("phone")
    private String mobile;

    private String pwd;

    /**
     * Backed by the JSON key isOpenPersonalize, not isOpenGoodsPush.
     */
    public int getIsOpenGoodsPush() {
        return isOpenGoodsPush;
    }

    public void setIsOpenGoodsPush(int isOpenGoodsPush) {
        this.isOpenGoodsPush = isOpenGoodsPush;
    }

    public int getApplyCodeStatus() {
        return applyCodeStatus;
    }

    public void setApplyCodeStatus(int applyCodeStatus) {
        this.applyCodeStatus = applyCodeStatus;
    }

    public int getIsReqCopy() {
        return isReqCopy;
    }

    public void setIsReqCopy(int isReqCopy) {
        this.isReqCopy = isReqCopy;
    }

    /**
     * Backed by the JSON key isCanApplyCode.
     */
    public int getIsOpenApplyCode() {
        return isOpenApplyCode;
    }

    public void setIsOpenApplyCode(int isOpenApplyCode) {
        this.isOpenApplyCode = isOpenApplyCode;
    }

    public int getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(int isFirst) {
        this.isFirst = isFirst;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public int getIsBindPhone() {
        return isBindPhone;
    }

    public void setIsBindPhone(int isBindPhone) {
        this.isBindPhone = isBindPhone;
    }

    public int getIsBindApp() {
        return isBindApp;
    }

    public void setIsBindApp(int isBindApp) {
        this.isBindApp = isBindApp;
    }

    public int getIsGroup() {
        return isGroup;
    }

    public void setIsGroup(int isGroup) {
        this.isGroup = isGroup;
    }

    public int getIsInvited() {
        return isInvited;
    }

    public void setIsInvited(int isInvited) {
        this.isInvited = isInvited;
    }

    /**
     * Backed by the JSON key zfbAccount.
     */
    public String getZfb() {
        return zfb;
    }

    public void setZfb(String zfb) {
        this.zfb = zfb;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getArticleCount() {
        return articleCount;
    }

    public void setArticleCount(String articleCount) {
        this.articleCount = articleCount;
    }

    public String getFollowerCount() {
        return followerCount;
    }

    public void setFollowerCount(String followerCount) {
        this.followerCount = followerCount;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    /**
     * The field, the accessor and the JSON key all use QRLink with its capitals, and Gson matches
     * names case-sensitively, so a lowercase qrLink in the JSON would not fill it.
     */
    public String getQRLink() {
        return QRLink;
    }

    public void setQRLink(String QRLink) {
        this.QRLink = QRLink;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getMediaRole() {
        return mediaRole;
    }

    public void setMediaRole(int mediaRole) {
        this.mediaRole = mediaRole;
    }

    /**
     * Leaves every field null or 0 until Gson or the setters fill it.
     */
    public UserInfo() {
    }

    /**
     * Fills only mobile and pwd, and every profile field stays null or 0.
     */
    public UserInfo(String mobile, String pwd) {
        this.mobile = mobile;
        this.pwd = pwd;
    }

    /**
     * Backed by the JSON key phone.
     */
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Backed by the JSON key isShowFee.
     */
    public int getShowFee() {
        return showFee;
    }

    public void setShowFee(int showFee) {
        this.showFee = showFee;
    }

    /**
     * Backed by the JSON key isAgent.
     */
    public int getShowAgent() {
        return showAgent;
    }

    public void setShowAgent(int showAgent) {
        this.showAgent = showAgent;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public int getIsOpenZiying() {
        return isOpenZiying;
    }

    public void setIsOpenZiying(int isOpenZiying) {
        this.isOpenZiying = isOpenZiying;
    }

    /**
     * Lists userId, name, avatar, mobile, describe, QRLink, mediaRole, the three counters, pid,
     * zfb, showFee, showAgent and pwd. It leaves out openId and the other int flags.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "userId='" + userId + '\'' +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                ", mobile='" + mobile + '\'' +
                ", describe='" + describe + '\'' +
                ", QRLink='" + QRLink + '\'' +
                ", mediaRole=" + mediaRole +
                ", articleCount='" + articleCount + '\'' +
                ", followerCount='" + followerCount + '\'' +
                ", likeCount='" + likeCount + '\'' +
                ", pid='" + pid + '\'' +
                ", zfb='" + zfb + '\'' +
                ", showFee=" + showFee +
                ", showAgent=" + showAgent +
                ", pwd='" + pwd + '\'' +
                '}';
    }
}
