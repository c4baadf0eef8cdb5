/*
 * Holds the payload of an app push message as Gson-mapped fields, with a nested MessageInfoBean
 * for the "messageInfo" object. Each field is bound to a JSON key by @SerializedName and marked
 * @Expose, so Gson still reads and writes it when set to skip fields without that annotation.
 * Apart from accessors, the only logic is isEmpty, which checks three of the text fields, and
 * toString, which prints every top-level field. Both the class and its nested type implement
 * Serializable, so a parsed message can be passed on with Java serialization.
 */
package com.lorridor.bean;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * app push消息内容实体
 *
 */
public class PushInfo implements Serializable {

    /**
     * title, msg and link are the only fields isEmpty looks at; the other text fields play no part
     * in that check.
     */
    @SerializedName(value = "title")
    @Expose
    private String title;
    @SerializedName(value = "msg")
    @Expose
    private String msg;
    @SerializedName(value = "link")
    @Expose
    private String link;
    /**
     * type, contents and action are plain strings that get no validation here; a missing key
     * leaves them null.
     */
    @SerializedName(value = "type")
    @Expose
    private String type;
    @SerializedName(value = "contents")
    @Expose
    private String contents;
    @SerializedName(value = "action")
    @Expose
    private String action;

    /**
     * Parsed into MessageInfoBean from the nested "messageInfo" object; it stays null when the
     * payload has no such key, so code reading its fields must check for null first.
     */
    @SerializedName(value = "messageInfo")
    @Expose
    private MessageInfoBean messageInfo;

    /**
     * Primitive boolean, so an absent "isLoadHotFix" key leaves it false; the field name doubles
     * as the getter name below, while the setter drops the "is" prefix.
     */
    @SerializedName(value = "isLoadHotFix")
    @Expose
    private boolean isLoadHotFix;

    /**
     * downloadUrl, md5, appVersionCode and fixVersion are stored as received; nothing in this
     * class checks md5 against a download or compares appVersionCode with anything.
     */
    @SerializedName(value = "downloadUrl")
    @Expose
    private String downloadUrl;

    @SerializedName(value = "md5")
    @Expose
    private String md5;

    /**
     * An int, so a missing key gives 0.
     */
    @SerializedName(value = "appVersionCode")
    @Expose
    private int appVersionCode;

    @SerializedName(value = "fixVersion")
    @Expose
    private String fixVersion;

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public String getAction() {
        return action;
    }

    public boolean isLoadHotFix() {
        return isLoadHotFix;
    }

    public void setLoadHotFix(boolean loadHotFix) {
        isLoadHotFix = loadHotFix;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getFixVersion() {
        return fixVersion;
    }

    public void setFixVersion(String fixVersion) {
        this.fixVersion = fixVersion;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    /**
     * Returns true only when title, link and msg are all null or "" by TextUtils.isEmpty; for
     * example title "", link null and msg "hi" gives false because msg has text. type, contents,
     * action and messageInfo are ignored, so a message that carries only messageInfo still counts
     * as empty.
     */
    public boolean isEmpty() {
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(link) && TextUtils.isEmpty(msg)) {
            return true;
        }
        return false;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public MessageInfoBean getMessageInfo() {
        return messageInfo;
    }

    public void setMessageInfo(MessageInfoBean messageInfo) {
        this.messageInfo = messageInfo;
    }

    /**
     * Static nested, so its instances hold no reference to a PushInfo and can be built on their
     * own; it mirrors the "messageInfo" object with display text, a link and its parameters, share
     * fields and several int flags.
     */
    public static class MessageInfoBean implements Serializable {

        /**
         * 标题
         */
        @SerializedName(value = "title")
        @Expose
        private String title;

        /**
         * 内容
         */
        @SerializedName(value = "body")
        @Expose
        private String body;

        /**
         * 链接
         */
        @SerializedName(value = "link")
        @Expose
        private String link;

        /**
         * link参数
         */
        @SerializedName(value = "linkParams")
        @Expose
        private String linkParams;

        /**
         * cpsId is carried as a plain string and is reached only through its accessors.
         */
        @SerializedName(value = "cpsId")
        @Expose
        private String cpsId;
        /**
         * 是否添加参数
         */
        @SerializedName(value = "isAddParamrter")
        @Expose
        private int isAddParamrter;
        /**
         * 是否跳转到淘宝
         */
        @SerializedName(value = "isJumpAli")
        @Expose
        private int isJumpAli;
        /**
         * 是否登录
         */
        @SerializedName(value = "isLogin")
        @Expose
        private int isLogin;
        /**
         * 是否淘宝授权登录
         */
        @SerializedName(value = "isOauth")
        @Expose
        private int isOauth;
        /**
         * 分享图片链接
         */
        @SerializedName(value = "shareImage")
        @Expose
        private String shareImage;
        /**
         * 分享文案
         */
        @SerializedName(value = "shareText")
        @Expose
        private String shareText;
        /**
         * 是否请求分享接口
         */
        @SerializedName(value = "shareRequest")
        @Expose
        private int shareRequest;

        /**
         * isAddParamrter, isJumpAli, isLogin, isOauth and shareRequest are kept as ints, not
         * booleans; this class maps none of their values, and an absent key leaves 0.
         */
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

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public String getLinkParams() {
            return linkParams;
        }

        public void setLinkParams(String linkParams) {
            this.linkParams = linkParams;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public int getIsLogin() {
            return isLogin;
        }

        public void setIsLogin(int isLogin) {
            this.isLogin = isLogin;
        }

        public int getIsJumpAli() {
            return isJumpAli;
        }

        public void setIsJumpAli(int isJumpAli) {
            this.isJumpAli = isJumpAli;
        }

        public int getIsOauth() {
            return isOauth;
        }

        public void setIsOauth(int isOauth) {
            this.isOauth = isOauth;
        }

        public String getShareImage() {
            return shareImage;
        }

        public void setShareImage(String shareImage) {
            this.shareImage = shareImage;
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
    }

    /**
     * Lists every top-level field. messageInfo is appended through MessageInfoBean's toString,
     * which that class doesn't override, so it prints Object's default class name and hash rather
     * than its contents.
     */
    @Override
    public String toString() {
        return "PushInfo{" +
                "title='" + title + '\'' +
                ", msg='" + msg + '\'' +
                ", link='" + link + '\'' +
                ", type='" + type + '\'' +
                ", contents='" + contents + '\'' +
                ", action='" + action + '\'' +
                ", messageInfo=" + messageInfo +
                ", isLoadHotFix=" + isLoadHotFix +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", md5='" + md5 + '\'' +
                ", appVersionCode=" + appVersionCode +
                ", fixVersion='" + fixVersion + '\'' +
                '}';
    }
}
