/*
 * Serializable banner entry that Gson fills from JSON: image address and size, link and link
 * parameters, share text, image and flags, and login and authorisation flags. @SerializedName maps
 * each JSON key to its field and getter pair. @Expose keeps a field when Gson is built to skip
 * unexposed fields, and every field here has both annotations.
 */
package com.lorridor.uicomoponent.business.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BannerInfo implements Serializable {

    @SerializedName("isAddParamrter")
    @Expose
    private int isAddParamrter;

    @SerializedName("cpsId")
    @Expose
    private String cpsId;

    @SerializedName("linkParams")
    @Expose
    private String linkParams;

    @SerializedName("shareText")
    @Expose
    private String shareText;

    /**
     * The JSON key isOauth fills needAuth, which is exposed through getNeedAuth and setNeedAuth.
     */
    @SerializedName("isOauth")
    @Expose
    private int needAuth;

    /**
     * Unlike the other flags, this one is held as a String.
     */
    @SerializedName("isShare")
    @Expose
    private String isShare;

    @SerializedName("isLogin")
    @Expose
    private int isLogin;

    @SerializedName("shareRequest")
    @Expose
    private int shareRequest;

    /**
     * The JSON key image fills imageSrc.
     */
    @SerializedName("image")
    @Expose
    private String imageSrc;

    /**
     * The short keys w and h carry the banner's width and height in turn.
     */
    @SerializedName("w")
    @Expose
    private int width;

    @SerializedName("h")
    @Expose
    private int height;

    @SerializedName("link")
    @Expose
    private String link;

    @SerializedName("shareImage")
    @Expose
    private String shareImage;

    /**
     * The id is kept as a String.
     */
    @SerializedName("id")
    @Expose
    private String id;

    public int getIsAddParamrter() {
        return isAddParamrter;
    }

    public void setIsAddParamrter(int isAddParamrter) {
        this.isAddParamrter = isAddParamrter;
    }

    public String getCpsId() {
        return cpsId;
    }

    public void setCpsId(String cpsId) {
        this.cpsId = cpsId;
    }

    public String getLinkParams() {
        return linkParams;
    }

    public void setLinkParams(String linkParams) {
        this.linkParams = linkParams;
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

    public int getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(int isLogin) {
        this.isLogin = isLogin;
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

    public String  getIsShare() {
        return isShare;
    }

    public void setIsShare(String isShare) {
        this.isShare = isShare;
    }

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
     * Prints only the image, size and link, leaving out the share, login and id fields.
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
