/*
 * Mutable holder for one JSON object: Gson fills the integer appId and six text fields. Each field
 * also has a setter, so code can build or adjust an instance by hand.
 */
package com.lorridor.common.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * No serialVersionUID is declared, so adding or removing a field changes the computed one, and
 * copies saved earlier by Java serialization no longer read back.
 */
public class ActiveResp implements Serializable {
    /**
     * A missing "appId" reads as 0.
     */
    @Expose
    @SerializedName("appId")
    private int appId;

    @Expose
    @SerializedName("logo")
    private String logo;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("pid")
    private String pid;

    @Expose
    @SerializedName("qq")
    private String qq;

    @Expose
    @SerializedName("wechat")
    private String wechat;

    @Expose
    @SerializedName("code")
    private String code;

    public int getAppId() {
        return appId;
    }

    /**
     * Setters change only this object; nothing is sent back or re-serialized by them.
     */
    public void setAppId(int appId) {
        this.appId = appId;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
