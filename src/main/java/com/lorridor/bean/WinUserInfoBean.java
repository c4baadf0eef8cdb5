/*
 * Carries a user's profile as Gson reads it from JSON: identifiers, name, avatar, phone and a set
 * of integer flags. Several Java names differ from their JSON keys, so a field can be renamed
 * safely, but changing a @SerializedName value breaks parsing. The getters and setters only read
 * and write the fields.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WinUserInfoBean implements Serializable {

    public WinUserInfoBean() {
    }

    @SerializedName("openId")
    @Expose
    private String openId;

    /**
     * The JSON key "id" lands in userId, and getUserId/setUserId use that Java name.
     */
    @SerializedName("id")
    @Expose
    private String userId;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("avatar")
    @Expose
    private String avatar;

    /**
     * The JSON key is "phone"; on the Java side it is called mobile.
     */
    @SerializedName("phone")
    @Expose
    private String mobile;

    /**
     * Gson reads the JSON keys isShowFee and isAgent into showFee and showAgent; a key missing
     * from the JSON leaves its int at 0.
     */
    @SerializedName("isShowFee")
    @Expose
    private int showFee;

    @SerializedName("isAgent")
    @Expose
    private int showAgent;


    /**
     * From here on the flag fields are package-private rather than private, so classes in
     * com.lorridor.bean can read them without getters. Their getters keep the "is" prefix, as in
     * getIsBindPhone.
     */
    @SerializedName("isBindPhone")
    @Expose
    int isBindPhone;

    @SerializedName("isBindApp")
    @Expose
    int isBindApp;

    @SerializedName("isGroup")
    @Expose
    int isGroup;

    @SerializedName("isInvited")
    @Expose
    int isInvited;

    @SerializedName("isFirst")
    @Expose
    int isFirst;

    @SerializedName("isNew")
    @Expose
    int isNew;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getShowFee() {
        return showFee;
    }

    public void setShowFee(int showFee) {
        this.showFee = showFee;
    }

    public int getShowAgent() {
        return showAgent;
    }

    public void setShowAgent(int showAgent) {
        this.showAgent = showAgent;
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



}
