/*
 * Models a JSON response whose "list" array becomes ListBean entries. Each entry describes one
 * tile: an icon, a title and subtitle with their colour strings, a link, and four integer flags.
 * Gson fills the outer list and its entries, and the getters and setters only pass references and
 * values through. Colours are kept as raw strings, so any parsing of them happens in the caller.
 * Each flag is 0 when its key is absent, which callers cannot tell apart from an explicit 0.
 */
package com.belrilin.modules.app.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GenerationPrivilegeEntity implements Serializable {

    @Expose
    @SerializedName("list")
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static, so each entry stands alone without an outer GenerationPrivilegeEntity. It is
     * Serializable as well, because serializing the outer object writes each entry held in its
     * list.
     */
    public static class ListBean implements Serializable {

        @Expose
        @SerializedName("icon")
        private String icon;

        @Expose
        @SerializedName("title")
        private String title;

        /**
         * Kept as text exactly as the JSON gives it; nothing here checks its format.
         */
        @Expose
        @SerializedName("titleClr")
        private String titleClr;

        @Expose
        @SerializedName("subtitle")
        private String subtitle;

        @Expose
        @SerializedName("subtitleClr")
        private String subtitleClr;

        @Expose
        @SerializedName("link")
        private String link;

        /**
         * These four flags arrive as JSON integers. A true or false value in the payload does not
         * fit an int field and fails the parse.
         */
        @Expose
        @SerializedName("isJumpAli")
        private int isJumpAli;

        @Expose
        @SerializedName("isUpgrade")
        private int isUpgrade;

        @Expose
        @SerializedName("isOauth")
        private int isOauth;

        @Expose
        @SerializedName("isLogin")
        private int isLogin;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitleClr() {
            return titleClr;
        }

        public void setTitleClr(String titleClr) {
            this.titleClr = titleClr;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getSubtitleClr() {
            return subtitleClr;
        }

        public void setSubtitleClr(String subtitleClr) {
            this.subtitleClr = subtitleClr;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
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

        public int getIsOauth() {
            return isOauth;
        }

        public void setIsOauth(int isOauth) {
            this.isOauth = isOauth;
        }

        public int getIsLogin() {
            return isLogin;
        }

        public void setIsLogin(int isLogin) {
            this.isLogin = isLogin;
        }
    }
}
