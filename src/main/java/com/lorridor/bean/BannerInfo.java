/*
 * Describes one banner decoded by Gson: image, size, link, and flags for sharing, login and
 * authorization, each bound to a JSON key by annotation. The accessors just read and write fields,
 * and toString reports only the image, size and link.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BannerInfo implements Serializable {
    @Expose
    @SerializedName("image")
    private String imageSrc;
    /**
     * Short JSON keys w and h fill width and height; both are ints, so an absent key yields 0.
     */
    @Expose
    @SerializedName("w")
    private int width;
    @Expose
    @SerializedName("h")
    private int height;
    @Expose
    @SerializedName("link")
    private String link;
    @Expose
    @SerializedName("id")
    private String id;

    public int getIsAddParamrter() {
        return isAddParamrter;
    }

    public void setIsAddParamrter(int isAddParamrter) {
        this.isAddParamrter = isAddParamrter;
    }

    /**
     * The JSON key is isAddParamrter exactly as spelled; the annotation, not the field name,
     * decides which key is read.
     */
    @Expose
    @SerializedName("isAddParamrter")
    private int isAddParamrter;

    public String getCpsId() {
        return cpsId;
    }

    public void setCpsId(String cpsId) {
        this.cpsId = cpsId;
    }

    @Expose
    @SerializedName("cpsId")
    private String cpsId;

    public String getLinkParams() {
        return linkParams;
    }

    public void setLinkParams(String linkParams) {
        this.linkParams = linkParams;
    }

    @Expose
    @SerializedName("linkParams")
    private String linkParams;

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    /**
     * shareText, shareImage and shareRequest are independent fields; nothing here checks that they
     * arrive together.
     */
    @Expose
    @SerializedName("shareText")
    private String shareText;
    @Expose
    @SerializedName("shareRequest")
    private int shareRequest;

    public int getShareRequest() {
        return shareRequest;
    }

    public void setShareRequest(int shareRequest) {
        this.shareRequest = shareRequest;
    }

    public int getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(int isLogin) {
        this.isLogin = isLogin;
    }

    @Expose
    @SerializedName("isLogin")
    private int isLogin;

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    @Expose
    @SerializedName("shareImage")
    private String shareImage;

    public int getNeedAuth() {
        return needAuth;
    }

    public void setNeedAuth(int needAuth) {
        this.needAuth = needAuth;
    }

    /**
     * JSON key isOauth fills needAuth, so callers read it through getNeedAuth rather than an
     * isOauth accessor.
     */
    @Expose
    @SerializedName("isOauth")
    private int needAuth;

    public String getIsShare() {
        return isShare;
    }

    public void setIsShare(String isShare) {
        this.isShare = isShare;
    }

    /**
     * isShare is a String, unlike the int flags isLogin and shareRequest, so callers compare its
     * text rather than a number and get null when the key is missing.
     */
    @Expose
    @SerializedName("isShare")
    private String isShare;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageSrc() {
        return imageSrc;
    }

    public void setImageSrc(String imageSrc) {
        this.imageSrc = imageSrc;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * Leaves out id, the share, login and auth flags and the link-parameter fields, so output from
     * it does not show them.
     */
    @Override
    public String toString() {
        return "BannerInfo{" +
                "imageSrc='" + imageSrc + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", link='" + link + '\'' +
                '}';
    }
}
