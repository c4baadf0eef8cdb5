/*
 * Carries authorization settings decoded by Gson, where several JSON keys differ from field names.
 * The accessors only read and write those fields, and where the fields sit among the accessors has
 * no effect on binding.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AuthBean implements Serializable {

    /**
     * Unlike authUrl, this field's name matches its key, tbOathUrl, spelled exactly as in the
     * JSON.
     */
    @SerializedName(value = "tbOathUrl")
    @Expose
    String tbOathUrl;

    public String getTbOathUrl() {
        return tbOathUrl;
    }

    public void setTbOathUrl(String tbOathUrl) {
        this.tbOathUrl = tbOathUrl;
    }

    public int getIsOpenChannel() {
        return isOpenChannel;
    }

    public void setIsOpenChannel(int isOpenChannel) {
        this.isOpenChannel = isOpenChannel;
    }

    /**
     * An absent isOpenChannel key leaves this int at 0.
     */
    @SerializedName(value = "isOpenChannel")
    @Expose
    int isOpenChannel;

    @SerializedName(value = "specialPid")
    @Expose
    String specialPid;

    public String getSpecialPid() {
        return specialPid;
    }

    public void setSpecialPid(String specialPid) {
        this.specialPid = specialPid;
    }


    /**
     * JSON key oauthUrl lands in authUrl, isOauth in isAuth and isOpenOauth in isOpenAuth, so
     * renaming a field leaves binding unchanged, but editing these annotation values changes which
     * key is read.
     */
    @SerializedName(value = "oauthUrl")
    @Expose
    String authUrl;

    @SerializedName(value = "isOauth")
    @Expose
    int isAuth;
    @SerializedName(value = "isOpenOauth")
    @Expose
    int isOpenAuth;
    @SerializedName(value = "rid")
    @Expose
    String rid;

    public String getAuthUrl() {
        return authUrl;
    }

    public void setAuthUrl(String authUrl) {
        this.authUrl = authUrl;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public int getIsOpenAuth() {
        return isOpenAuth;
    }

    public void setIsOpenAuth(int isOpenAuth) {
        this.isOpenAuth = isOpenAuth;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    @SerializedName(value = "sid")
    @Expose
    String sid;
}
