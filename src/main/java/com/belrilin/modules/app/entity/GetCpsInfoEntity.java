/*
 * Maps one JSON response into a top-level object holding links, integer flags and a tip text.
 * Three nested types hold a highest-rate block, a rule link and share settings. Gson builds
 * HighestBean, RuleBean and ShareBean from their nested JSON objects, and each stays null when its
 * key is absent. Callers chaining through getHighest, getRule or getShare therefore need a null
 * check at each step. Fields and accessors are declared in mixed order, which has no effect on
 * parsing, since parsing goes by the SerializedName keys.
 */
package com.belrilin.modules.app.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetCpsInfoEntity implements Serializable {



    /**
     * Returns the field filled from the JSON key "miniPath", not from a key named wxPath. The
     * field itself is declared further down.
     */
    public String getWxPath() {
        return wxPath;
    }

    public void setWxPath(String wxPath) {
        this.wxPath = wxPath;
    }

    /**
     * originalUrl and link come from separate keys, so both may be set at once; nothing here
     * chooses between them.
     */
    @Expose
    @SerializedName("originalUrl")
    private String originalUrl;

    @Expose
    @SerializedName("id")
    private String id;

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    /**
     * Like the other int flags here, this is 0 when the key is missing, the same value an explicit
     * 0 gives.
     */
    @Expose
    @SerializedName("isNeedElmAuth")
    private int isNeedElmAuth;

    @Expose
    @SerializedName("isAddParamrter")
    private int isAddParamrter;

    @Expose
    @SerializedName("isJump")
    private int isJump;

    @Expose
    @SerializedName("highest")
    private HighestBean highest;

    @Expose
    @SerializedName("rule")
    private RuleBean rule;

    @Expose
    @SerializedName("link")
    private String link;

    @Expose
    @SerializedName("isLogin")
    private int isLogin;

    @Expose
    @SerializedName("isJumpAli")
    private int isJumpAli;

    @Expose
    @SerializedName("isOauth")
    private int isOauth;

    @Expose
    @SerializedName("share")
    private ShareBean share;

    @Expose
    @SerializedName("tipText")
    private String tipText;

    /**
     * Package-private, unlike most fields here, so same-package code can read it directly as well
     * as through getWxPath.
     */
    @Expose
    @SerializedName("miniPath")
    String wxPath;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsNeedElmAuth() {
        return isNeedElmAuth;
    }

    public void setIsNeedElmAuth(int isNeedElmAuth) {
        this.isNeedElmAuth = isNeedElmAuth;
    }

    public int getIsAddParamrter() {
        return isAddParamrter;
    }

    public void setIsAddParamrter(int isAddParamrter) {
        this.isAddParamrter = isAddParamrter;
    }

    public int getIsJump() {
        return isJump;
    }

    public void setIsJump(int isJump) {
        this.isJump = isJump;
    }

    public HighestBean getHighest() {
        return highest;
    }

    public void setHighest(HighestBean highest) {
        this.highest = highest;
    }

    public RuleBean getRule() {
        return rule;
    }

    public void setRule(RuleBean rule) {
        this.rule = rule;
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

    public ShareBean getShare() {
        return share;
    }

    public void setShare(ShareBean share) {
        this.share = share;
    }

    public String getTipText() {
        return tipText;
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
    }

    /**
     * Static nested and Serializable, so it serializes together with its outer object, and Gson
     * builds it from the nested "highest" JSON object.
     */
    public static class HighestBean implements Serializable {

        @Expose
        @SerializedName("logoUrl")
        private String logoUrl;

        /**
         * The percentage stays a string exactly as sent, so any arithmetic on it needs parsing
         * first.
         */
        @Expose
        @SerializedName("percent")
        private String percent;

        @Expose
        @SerializedName("remark")
        private String remark;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }
    }

    /**
     * Holds one text and one link under the "rule" key; either may be null if the JSON leaves it
     * out.
     */
    public static class RuleBean implements Serializable {

        @Expose
        @SerializedName("link")
        private String link;

        @Expose
        @SerializedName("text")
        private String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }

    /**
     * Share settings under the "share" key. shareBtnPos and imgSrc are package-private while the
     * other three fields are private, which matters only for direct field access.
     */
    public static class ShareBean implements Serializable {

        @Expose
        @SerializedName("shareBtnPos")
        int shareBtnPos;

        /**
         * An int, unlike the string imgSrc, so the JSON must send a whole number here or Gson
         * fails the parse.
         */
        @Expose
        @SerializedName("shareImage")
        private int shareImage;

        @Expose
        @SerializedName("shareText")
        private String shareText;

        /**
         * Copied verbatim from the JSON; nothing here trims or formats the value.
         */
        @Expose
        @SerializedName("copyValue")
        private String copyValue;

        @Expose
        @SerializedName("imgSrc")
        String imgSrc;


        public int getShareBtnPos() {
            return shareBtnPos;
        }

        public void setShareBtnPos(int shareBtnPos) {
            this.shareBtnPos = shareBtnPos;
        }

        public int getShareImage() {
            return shareImage;
        }

        public void setShareImage(int shareImage) {
            this.shareImage = shareImage;
        }

        public String getShareText() {
            return shareText;
        }

        public void setShareText(String shareText) {
            this.shareText = shareText;
        }

        public String getCopyValue() {
            return copyValue;
        }

        public void setCopyValue(String copyValue) {
            this.copyValue = copyValue;
        }

        public String getImgSrc() {
            return imgSrc;
        }

        public void setImgSrc(String imgSrc) {
            this.imgSrc = imgSrc;
        }
    }
}
