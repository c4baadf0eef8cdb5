/*
 * Holds user identity data (id, phone, sign, pid, user_specialPid, user_rid and two flags) as a
 * Serializable bean for Gson. Each JSON key is fixed by @SerializedName, so renaming a field or
 * accessor leaves the output unchanged. The getters and setters only read and write fields, with
 * no checks or defaults.
 */
package com.lorridor.common.bean.aliyunlog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfoBean implements Serializable{
    @SerializedName("user_id")
    @Expose
    private String user_id;
    /**
     * A boolean, so it is written as true or false, while the other flag, user_isLorridorUser, is
     * an int and appears in JSON as a number.
     */
    @SerializedName("user_isOauth")
    @Expose
    private boolean user_isOauth;
    @SerializedName("user_phone")
    @Expose
    private String user_phone;
    @SerializedName("pid")
    @Expose
    private String pid;
    @SerializedName("user_specialPid")
    @Expose
    private String user_specialPid;
    @SerializedName("user_rid")
    @Expose
    private String user_rid;
    /**
     * Defaults to 0 until set; nothing here limits it to 0 and 1, so any int passed to the setter
     * is kept and written.
     */
    @SerializedName("user_isLorridorUser")
    @Expose
    private int user_isLorridorUser;
    @SerializedName("user_sign")
    @Expose
    private String user_sign;

    public String getUser_sign() {
        return user_sign;
    }

    public void setUser_sign(String user_sign) {
        this.user_sign = user_sign;
    }

    public int getUser_isLorridorUser() {
        return user_isLorridorUser;
    }

    public void setUser_isLorridorUser(int user_isLorridorUser) {
        this.user_isLorridorUser = user_isLorridorUser;
    }

    public String getUser_rid() {
        return user_rid;
    }

    public void setUser_rid(String user_rid) {
        this.user_rid = user_rid;
    }

    public String getUser_specialPid() {
        return user_specialPid;
    }

    public void setUser_specialPid(String user_specialPid) {
        this.user_specialPid = user_specialPid;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public boolean isUser_isOauth() {
        return user_isOauth;
    }

    public void setUser_isOauth(boolean user_isOauth) {
        this.user_isOauth = user_isOauth;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
