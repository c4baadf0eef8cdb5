/*
 * Gson maps a large configuration response into this object: tab and notice data, cache settings,
 * several URL strings, user and tutor fields, nested configuration objects and two string lists.
 * Most fields can only be read after parsing, while a group of user-related fields also has
 * setters so callers can update the parsed object in place. Integer fields hold numeric flags and
 * counts, and any key missing from the JSON leaves its field at the Java default of null, 0 or
 * false.
 */
package com.lorridor.network.bean;

import com.belrilin.entity.TabInfo;
import com.belrilin.modules.coupon.entity.CardInitEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorridor.bean.AuthBean;
import com.lorridor.bean.Notice;
import com.lorridor.bean.PlatformOauthInfo;
import com.lorridor.bean.PreStyleBean;
import com.lorridor.bean.TutorWechatAlertInfo;
import com.lorridor.bean.WxSwitchConf;
import com.lorridor.common.bean.ApiManagerEntity;
import com.lorridor.common.bean.UserInfo;
import java.io.Serializable;
import java.util.List;

public class InitResp implements Serializable {
    @Expose
    @SerializedName("tabInfo")
    private TabInfo tabInfo;

    @Expose
    @SerializedName("notice")
    private Notice notice;

    @Expose
    @SerializedName("journal")
    private String journal;

    /**
     * cacheTime and needCache are plain ints, so a missing key yields 0, which callers cannot tell
     * apart from an explicit 0.
     */
    @Expose
    @SerializedName("cacheTime")
    private int cacheTime;

    @Expose
    @SerializedName("needCache")
    private int needCache;

    /**
     * zyBaseUrl and baseUrl further down are two separate string keys, each parsed on its own and
     * each null when absent.
     */
    @Expose
    @SerializedName("zyBaseUrl")
    private String zyBaseUrl;

    /**
     * The nested objects in this class are null when their keys are absent, so each of their
     * getters may return null.
     */
    @Expose
    @SerializedName("cacheManager")
    private ApiManagerEntity cacheManager;

    @Expose
    @SerializedName("privacyAgreementVersion")
    private String privacyAgreementVersion;

    @Expose
    @SerializedName("preStyleBean")
    private PreStyleBean preStyleBean;

    @Expose
    @SerializedName("threeAdType")
    private int threeAdType;

    /**
     * Flags such as this one are ints, not booleans, so the server must send numbers; a JSON true
     * or false here would make Gson fail to parse the whole response.
     */
    @Expose
    @SerializedName("isPrivacyAgreement")
    private int isPrivacyAgreement;

    @Expose
    @SerializedName("appId")
    private int appId;

    @Expose
    @SerializedName("pid")
    private String pid;

    @Expose
    @SerializedName("wechat")
    private String wechat;

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("timeout")
    private int timeout;

    @Expose
    @SerializedName("myWechat")
    private String myWechat;

    /**
     * userInfo arrives with this response but can be replaced later through its setter, so the
     * value a caller reads may differ from what the server sent.
     */
    @Expose
    @SerializedName("userInfo")
    private UserInfo userInfo;

    @Expose
    @SerializedName("tutorAvatar")
    private String tutorAvatar;

    @Expose
    @SerializedName("tutorNick")
    private String tutorNick;

    @Expose
    @SerializedName("platformOauthInfo")
    private PlatformOauthInfo platformOauthInfo;

    @Expose
    @SerializedName("tutorWechatAlertInfo")
    private TutorWechatAlertInfo tutorWechatAlertInfo;

    @Expose
    @SerializedName("isPlatform")
    private int isPlatform;

    @Expose
    @SerializedName("levelImage")
    private String levelImage;

    @Expose
    @SerializedName("tutorApplyLink")
    private String tutorApplyLink;

    @Expose
    @SerializedName("isTutor")
    private int isTutor;

    @Expose
    @SerializedName("isBindWechat")
    private int isBindWechat;

    @Expose
    @SerializedName("officialQr")
    private String officialQr;

    @Expose
    @SerializedName("level")
    private int level;

    @Expose
    @SerializedName("isLorridorAgent")
    private int isLorridorAgent;

    @Expose
    @SerializedName("homePageAdSrc")
    private String homePageAdSrc;

    @Expose
    @SerializedName("mineAdSrc")
    private String mineAdSrc;

    @Expose
    @SerializedName("authBean")
    private AuthBean authBean;

    @Expose
    @SerializedName("elmAuthBean")
    private ElmAuthBean elmAuthBean;

    @Expose
    @SerializedName("privilegeUrl")
    private String privilegeUrl;

    @Expose
    @SerializedName("cardInitEntity")
    private CardInitEntity cardInitEntity;

    @Expose
    @SerializedName("baseUrl")
    private String baseUrl;

    @Expose
    @SerializedName("wxSwitchConf")
    private WxSwitchConf wxSwitchConf;

    @Expose
    @SerializedName("showNative")
    private String showNative;

    @Expose
    @SerializedName("closeDownGrade")
    private int closeDownGrade;

    /**
     * Both lists are null rather than empty when the response omits them, so iterate only after a
     * null check.
     */
    @Expose
    @SerializedName("protocol")
    private List<String> protocol;

    @Expose
    @SerializedName("jdFilter")
    private List<String> jdFilter;

    public TabInfo getTabInfo() {
        return tabInfo;
    }

    public Notice getNotice() {
        return notice;
    }

    public String getJournal() {
        return journal;
    }

    public int getCacheTime() {
        return cacheTime;
    }

    public int getNeedCache() {
        return needCache;
    }

    public String getZyBaseUrl() {
        return zyBaseUrl;
    }

    public ApiManagerEntity getCacheManager() {
        return cacheManager;
    }

    public String getPrivacyAgreementVersion() {
        return privacyAgreementVersion;
    }

    public PreStyleBean getPreStyleBean() {
        return preStyleBean;
    }

    public int getThreeAdType() {
        return threeAdType;
    }

    public int getIsPrivacyAgreement() {
        return isPrivacyAgreement;
    }

    public int getAppId() {
        return appId;
    }

    public String getPid() {
        return pid;
    }

    public String getWechat() {
        return wechat;
    }

    /**
     * From here a run of user and tutor fields has setters that overwrite values on an already
     * parsed instance; fields without setters change only through parsing.
     */
    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getTimeout() {
        return timeout;
    }

    public String getMyWechat() {
        return myWechat;
    }

    public void setMyWechat(String myWechat) {
        this.myWechat = myWechat;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getTutorAvatar() {
        return tutorAvatar;
    }

    public void setTutorAvatar(String tutorAvatar) {
        this.tutorAvatar = tutorAvatar;
    }

    public String getTutorNick() {
        return tutorNick;
    }

    public void setTutorNick(String tutorNick) {
        this.tutorNick = tutorNick;
    }

    public PlatformOauthInfo getPlatformOauthInfo() {
        return platformOauthInfo;
    }

    public void setPlatformOauthInfo(PlatformOauthInfo platformOauthInfo) {
        this.platformOauthInfo = platformOauthInfo;
    }

    public TutorWechatAlertInfo getTutorWechatAlertInfo() {
        return tutorWechatAlertInfo;
    }

    public void setTutorWechatAlertInfo(TutorWechatAlertInfo tutorWechatAlertInfo) {
        this.tutorWechatAlertInfo = tutorWechatAlertInfo;
    }

    public int getIsPlatform() {
        return isPlatform;
    }

    public String getLevelImage() {
        return levelImage;
    }

    public void setLevelImage(String levelImage) {
        this.levelImage = levelImage;
    }

    public String getTutorApplyLink() {
        return tutorApplyLink;
    }

    public void setTutorApplyLink(String tutorApplyLink) {
        this.tutorApplyLink = tutorApplyLink;
    }

    public int getIsTutor() {
        return isTutor;
    }

    public void setIsTutor(int isTutor) {
        this.isTutor = isTutor;
    }

    public int getIsBindWechat() {
        return isBindWechat;
    }

    public void setIsBindWechat(int isBindWechat) {
        this.isBindWechat = isBindWechat;
    }

    public void setOfficialQr(String officialQr) {
        this.officialQr = officialQr;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getIsLorridorAgent() {
        return isLorridorAgent;
    }

    public void setIsLorridorAgent(int isLorridorAgent) {
        this.isLorridorAgent = isLorridorAgent;
    }

    public String getHomePageAdSrc() {
        return homePageAdSrc;
    }

    public String getMineAdSrc() {
        return mineAdSrc;
    }

    public AuthBean getAuthBean() {
        return authBean;
    }

    /**
     * Returns the nested type declared at the bottom of this class, or null when its key is
     * missing.
     */
    public ElmAuthBean getElmAuthBean() {
        return elmAuthBean;
    }

    public String getPrivilegeUrl() {
        return privilegeUrl;
    }

    public CardInitEntity getCardInitEntity() {
        return cardInitEntity;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public WxSwitchConf getWxSwitchConf() {
        return wxSwitchConf;
    }

    public String getShowNative() {
        return showNative;
    }

    public int getCloseDownGrade() {
        return closeDownGrade;
    }

    public List<String> getProtocol() {
        return protocol;
    }

    public List<String> getJdFilter() {
        return jdFilter;
    }

    /**
     * Fields here are public and have no accessors, so callers read them directly; isElmAuth is a
     * numeric flag and elmAuthUrl a string, both left at defaults when absent.
     */
    public static class ElmAuthBean implements Serializable {
        @Expose
        @SerializedName("isElmAuth")
        public int isElmAuth;

        @Expose
        @SerializedName("elmAuthUrl")
        public String elmAuthUrl;
    }
}
