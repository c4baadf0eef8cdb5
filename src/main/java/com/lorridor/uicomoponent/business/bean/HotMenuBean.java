/*
 * Serializable menu entry that Gson fills from JSON: icon and title, link with parameters, a
 * message, and share, login and authorisation fields. Most keys match BannerInfo's. Several fields
 * are package-private rather than private, so classes in this package can read them directly as
 * well as through the getters.
 */
package com.lorridor.uicomoponent.business.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HotMenuBean implements Serializable {

    /**
     * Gson uses a no-argument constructor when one exists, so every field starts null or 0 before
     * JSON values are set.
     */
    public HotMenuBean() {
    }

    /**
     * Sets only the icon and title, for entries built in code rather than parsed; all other fields
     * stay null or 0.
     */
    public HotMenuBean(String image, String title) {
        this.image = image;
        this.title = title;
    }

    @SerializedName("linkParams")
    @Expose
    private String linkParams;
    @SerializedName("cpsId")
    @Expose
    private String cpsId;

    @SerializedName("isAddParamrter")
    @Expose
    private int isAddParamrter;

    /**
     * The JSON key icon fills image.
     */
    @SerializedName("icon")
    @Expose
    String image;

    @SerializedName("title")
    @Expose
    String title;

    @SerializedName("link")
    @Expose
    String link;

    @SerializedName("msg")
    @Expose
    String msg;

    @SerializedName("shareText")
    @Expose
    private String shareText;

    @SerializedName("shareRequest")
    @Expose
    private int shareRequest;

    @SerializedName("shareImage")
    @Expose
    String shareImage;

    /**
     * Same isOauth key as BannerInfo, likewise read into needAuth.
     */
    @SerializedName("isOauth")
    @Expose
    int needAuth;

    @SerializedName("isLogin")
    @Expose
    int isLogin;

    public void setIsAddParamrter(int isAddParamrter) {
        this.isAddParamrter = isAddParamrter;
    }

    public int getIsAddParamrter() {
        return isAddParamrter;
    }

    public String getCpsId() {
        return cpsId;
    }

    public void setCpsId(String cpsId) {
        this.cpsId = cpsId;
    }

    public void setLinkParams(String linkParams) {
        this.linkParams = linkParams;
    }

    public String getLinkParams() {
        return linkParams;
    }

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public int getShareRequest() {
        return shareRequest;
    }

    public void setShareRequest(int shareRequest) {
        this.shareRequest = shareRequest;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public int getNeedAuth() {
        return needAuth;
    }

    public void setNeedAuth(int needAuth) {
        this.needAuth = needAuth;
    }

    public int getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(int isLogin) {
        this.isLogin = isLogin;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
