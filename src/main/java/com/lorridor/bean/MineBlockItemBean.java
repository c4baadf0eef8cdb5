/*
 * One entry of a block: text, a remark with its colour, an icon URL or a local image id, a link, a
 * message count and four integer flags, all but the image id filled by Gson from JSON keys. A flag
 * stays 0 when its key is absent, so code testing a flag must treat 0 as the unset case.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MineBlockItemBean implements Serializable {
    @SerializedName("icon")
    @Expose
    private String icon;// 网络图地址
    /**
     * Has no annotations, so it is set through setImage; Gson may still fill it from a key named
     * image unless it is built to skip unexposed fields.
     */
    private int image;// 本地图资源id
    @SerializedName("title")
    @Expose
    private String text;// 文字
    @SerializedName("subtitle")
    @Expose
    private String remark;// 备注
    @SerializedName("subtitleClr")
    @Expose
    private String remarkColor;// 备注字体颜色
    @SerializedName("link")
    @Expose
    private String link;// 跳转链接
    /**
     * Kept as a String, unlike the int flags, so a count must be parsed before arithmetic; Gson
     * also accepts a JSON number here and stores its text.
     */
    @SerializedName("newMsgNum")
    @Expose
    String newMsgNum;

    /**
     * Each flag is a plain int copied from its key; this class attaches no meaning to any value.
     */
    @SerializedName("isLogin")
    @Expose
    private int isLogin;// 是否登陆
    @SerializedName("isOauth")
    @Expose
    private int isOauth;// 是否是当前平台授权
    @SerializedName("isJumpAli")
    @Expose
    private int isJumpAli;// 是否是授权淘宝
    @SerializedName("isUpgrade")
    @Expose
    private int isUpgrade;// 是否是权限升级功能

    public int getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(int isLogin) {
        this.isLogin = isLogin;
    }

    public String getNewMsgNum() {
        return newMsgNum;
    }

    public void setNewMsgNum(String newMsgNum) {
        this.newMsgNum = newMsgNum;
    }

    public int getIsOauth() {
        return isOauth;
    }

    public void setIsOauth(int isOauth) {
        this.isOauth = isOauth;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getRemarkColor() {
        return remarkColor;
    }

    public void setRemarkColor(String remarkColor) {
        this.remarkColor = remarkColor;
    }

    public int getIsJumpAli() {
        return isJumpAli;
    }

    public void setIsJumpAli(int isJumpAli) {
        this.isJumpAli = isJumpAli;
    }

    public int getIsUpgrade() {
        return isUpgrade;
    }

    public void setIsUpgrade(int isUpgrade) {
        this.isUpgrade = isUpgrade;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
