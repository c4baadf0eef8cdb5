/*
 * Holds the user data for a personal page, read from one JSON object. It combines a UserInfo,
 * certificate and platform binding objects, a registration time block, tutor details and a popup,
 * contact strings, and several integer flags. Gson fills each field from the key in its
 * SerializedName annotation. Each getter and setter only passes a value through, so any rule that
 * links fields lives in the caller. Missing object and string keys leave null, and missing int
 * keys leave 0.
 */
package com.belrilin.modules.app.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorridor.bean.CertificateBean;
import com.lorridor.bean.PlatformOauthInfo;
import com.lorridor.bean.TutorWechatAlertInfo;
import com.lorridor.common.bean.UserInfo;

import java.io.Serializable;

/**
 * 我的页面初始化用户实体
 */
public class MineInitInfoEntity implements Serializable {

    /**
     * Nested Gson objects like this one stay null when their key is absent, so reading a field
     * through getUserInfo() needs a null check first.
     */
    @Expose
    @SerializedName("userInfo")
    UserInfo userInfo;

    @Expose
    @SerializedName("certificate")
    private CertificateBean certificate;

    /**
     * An int flag. Like the other int fields here, it reads 0 both when the JSON sends 0 and when
     * the key is missing.
     */
    @Expose
    @SerializedName("isLorridorUser")
    int isLorridorUser;

    @Expose
    @SerializedName("wechat")
    String wechat;//个人微信

    @Expose
    @SerializedName("code")
    String code;//客服二维码

    @Expose
    @SerializedName("isBindWechat")
    int isBindWechat;//用户是否绑定微信

    @Expose
    @SerializedName("platformOauthInfo")
    private PlatformOauthInfo platformOauthInfo;//电商平台绑定信息

    @Expose
    @SerializedName("levelImage")
    String levelImage;//等级背景图

    /**
     * Stored as sent; nothing here limits its range or relates it to levelImage.
     */
    @Expose
    @SerializedName("level")
    int level;//用户等级

    /**
     * When set, Java serialization of this object also writes this nested object, so its type must
     * be serializable as well.
     */
    @Expose
    @SerializedName("timeInfo")
    RegTimeInfoEntity timeInfo;//用户注册时间相关信息

    @Expose
    @SerializedName("tutorApplyLink")
    String tutorApplyLink;

    @Expose
    @SerializedName("tutorAvatar")
    String tutorAvatar;

    @Expose
    @SerializedName("tutorNick")
    String tutorNick;

    @Expose
    @SerializedName("myWechat")
    String myWechat;

    @Expose
    @SerializedName("isTutor")
    int isTutor;

    @Expose
    @SerializedName("isOpenContact")
    int isOpenContact;

    /**
     * An int whose values are not interpreted here. It sits next to hasNewCouponOrder, but nothing
     * in this class ties the two together.
     */
    @Expose
    @SerializedName("newCouponOrderType")
    int newCouponOrderType;

    @Expose
    @SerializedName("hasNewCouponOrder")
    int hasNewCouponOrder;//是否含有新优惠券订单

    /**
     * The field name differs from the JSON key "tutorPopup". Renaming the field leaves parsing
     * unchanged, but editing the key string does not.
     */
    @Expose
    @SerializedName("tutorPopup")
    TutorWechatAlertInfo tutorWechatAlertInfo;

    @Expose
    @SerializedName("officialQr")
    String officialQr;//官方客服qrcode


    public int getHasNewCouponOrder() {
        return hasNewCouponOrder;
    }

    public void setHasNewCouponOrder(int hasNewCouponOrder) {
        this.hasNewCouponOrder = hasNewCouponOrder;
    }

    public int getNewCouponOrderType() {
        return newCouponOrderType;
    }

    public void setNewCouponOrderType(int newCouponOrderType) {
        this.newCouponOrderType = newCouponOrderType;
    }

    public int getIsOpenContact() {
        return isOpenContact;
    }

    public void setIsOpenContact(int isOpenContact) {
        this.isOpenContact = isOpenContact;
    }

    public int getIsTutor() {
        return isTutor;
    }

    public void setIsTutor(int isTutor) {
        this.isTutor = isTutor;
    }

    /**
     * Setters and getters in this class come in mixed order, which has no effect; each one just
     * stores or returns its field.
     */
    public void setMyWechat(String myWechat) {
        this.myWechat = myWechat;
    }

    public String getMyWechat() {
        return myWechat;
    }

    public void setTutorNick(String tutorNick) {
        this.tutorNick = tutorNick;
    }

    public String getTutorNick() {
        return tutorNick;
    }

    public void setTutorWechatAlertInfo(TutorWechatAlertInfo tutorWechatAlertInfo) {
        this.tutorWechatAlertInfo = tutorWechatAlertInfo;
    }

    public TutorWechatAlertInfo getTutorWechatAlertInfo() {
        return tutorWechatAlertInfo;
    }

    public String getTutorAvatar() {
        return tutorAvatar;
    }

    public void setTutorAvatar(String tutorAvatar) {
        this.tutorAvatar = tutorAvatar;
    }

    public void setTutorApplyLink(String tutorApplyLink) {
        this.tutorApplyLink = tutorApplyLink;
    }

    public String getTutorApplyLink() {
        return tutorApplyLink;
    }

    public RegTimeInfoEntity getTimeInfo() {
        return timeInfo;
    }

    public void setTimeInfo(RegTimeInfoEntity timeInfo) {
        this.timeInfo = timeInfo;
    }

    public CertificateBean getCertificate() {
        return certificate;
    }

    public void setCertificate(CertificateBean certificate) {
        this.certificate = certificate;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLevelImage() {
        return levelImage;
    }

    public void setLevelImage(String levelImage) {
        this.levelImage = levelImage;
    }

    public PlatformOauthInfo getPlatformOauthInfo() {
        return platformOauthInfo;
    }

    public void setPlatformOauthInfo(PlatformOauthInfo platformOauthInfo) {
        this.platformOauthInfo = platformOauthInfo;
    }

    public int getIsBindWechat() {
        return isBindWechat;
    }

    public void setIsBindWechat(int isBindWechat) {
        this.isBindWechat = isBindWechat;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public int getIsLorridorUser() {
        return isLorridorUser;
    }

    public void setIsLorridorUser(int isLorridorUser) {
        this.isLorridorUser = isLorridorUser;
    }

    public String getOfficialQr() {
        return officialQr;
    }

    public void setOfficialQr(String officialQr) {
        this.officialQr = officialQr;
    }
}
