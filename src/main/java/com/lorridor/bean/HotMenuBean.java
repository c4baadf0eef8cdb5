/*
 * Holds one entry that Gson decodes from JSON, with each field bound to a key by @SerializedName
 * and kept by @Expose. Several Java names differ from their keys. Apart from accessors, the class
 * offers a two-argument constructor that builds an entry in code from an image and a title alone.
 * Int fields stay 0 and strings stay null when their keys are absent.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HotMenuBean implements Serializable {

    @Expose
    @SerializedName("msg")
    String msg;

    /**
     * Filled from the "isOauth" key and exposed as getNeedAuth and setNeedAuth.
     */
    @Expose
    @SerializedName("isOauth")
    int needAuth;

    @Expose
    @SerializedName("isLogin")
    int isLogin;

    @Expose
    @SerializedName("link")
    String link;

    /**
     * Filled from the "icon" key. getImage returns it and the two-argument constructor sets it.
     */
    @Expose
    @SerializedName("icon")
    String image;

    @Expose
    @SerializedName("title")
    String title;
    @Expose
    @SerializedName("shareImage")
    String shareImage;
    @Expose
    @SerializedName("shareText")
    private String shareText;
    @Expose
    @SerializedName("shareRequest")
    private int shareRequest;
    @Expose
    @SerializedName("cpsId")
    private String cpsId;

    /**
     * The field name and the key share this spelling. A rename must keep the annotation value
     * unchanged, or the field stops binding to the same key.
     */
    @Expose
    @SerializedName("isAddParamrter")
    private int isAddParamrter;
    @Expose
    @SerializedName("linkParams")
    private String linkParams;
    /**
     * Declaring the second constructor removes Java's implicit no-argument one. This explicit
     * constructor keeps a no-argument way to create the object, which Gson uses when one is
     * present.
     */
    public HotMenuBean() {

    }

    /**
     * Sets only image and title. Every other field keeps its default, for example a null link and
     * an isLogin of 0, until a setter runs.
     */
    public HotMenuBean(String image, String title) {

        this.image = image;
        this.title = title;


    }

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

    /**
     * Returns the value read from "isOauth".
     */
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

    /**
     * Returns the value read from "icon".
     */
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
