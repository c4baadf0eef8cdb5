/*
 * Holds a parsed commodity reply for Gson: an int type, an item id, a search string, two int
 * flags, and two nested objects. ItemInfoBean carries display data such as images, title, price
 * strings, a coupon flag, an amount and links. CommandInfoBean carries image, text, login and auth
 * flags, link pieces and share settings. Either nested object is null when its key is absent, so
 * callers check before reading it. There are getters only.
 */
package com.lorridor.network.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorridor.bean.PreInfoBean;
import java.io.Serializable;

public class CommodityResp implements Serializable {
    /**
     * This int reads 0 when absent, so a reply without type looks the same as type 0 to any caller
     * branching on it.
     */
    @Expose
    @SerializedName("type")
    private int type;

    @Expose
    @SerializedName("itemInfo")
    private ItemInfoBean itemInfo;

    /**
     * The id stays a string, so ids are compared as text and never overflow a numeric type.
     */
    @Expose
    @SerializedName("itemId")
    private String itemId;

    @Expose
    @SerializedName("search")
    private String search;

    /**
     * Both int flags default to 0 when their keys are missing.
     */
    @Expose
    @SerializedName("isShowTrans")
    private int isShowTrans;

    @Expose
    @SerializedName("searchCategory")
    private int searchCategory;

    /**
     * The JSON key is spelled the same as the Java field, commandInfoBean; renaming either the key
     * or the annotation stops Gson from filling it.
     */
    @Expose
    @SerializedName("commandInfoBean")
    private CommandInfoBean commandInfoBean;

    public int getType() {
        return type;
    }

    public ItemInfoBean getItemInfo() {
        return itemInfo;
    }

    public String getItemId() {
        return itemId;
    }

    public String getSearch() {
        return search;
    }

    public int getIsShowTrans() {
        return isShowTrans;
    }

    public int getSearchCategory() {
        return searchCategory;
    }

    public CommandInfoBean getCommandInfoBean() {
        return commandInfoBean;
    }

    /**
     * Static nested, so Gson builds it without an outer CommodityResp, and Serializable, so the
     * outer object still serializes.
     */
    public static class ItemInfoBean implements Serializable {
        @Expose
        @SerializedName("goodSource")
        private String goodSource;

        @Expose
        @SerializedName("icon")
        private String icon;

        @Expose
        @SerializedName("coverImage")
        private String coverImage;

        @Expose
        @SerializedName("title")
        private String title;

        /**
         * Fee and price are kept as strings, so any arithmetic on them requires parsing in the
         * caller.
         */
        @Expose
        @SerializedName("fee")
        private String fee;

        @Expose
        @SerializedName("price")
        private String price;

        /**
         * A boolean field, so a missing key reads false. The getter is named isHasCoupon after the
         * field.
         */
        @Expose
        @SerializedName("hasCoupon")
        private boolean hasCoupon;

        /**
         * An int amount, 0 when absent; a non-numeric JSON value makes Gson throw.
         */
        @Expose
        @SerializedName("amount")
        private int amount;

        /**
         * The type is imported from com.lorridor.bean and is null when the key is missing.
         */
        @Expose
        @SerializedName("preInfoBean")
        private PreInfoBean preInfoBean;

        /**
         * The three link strings are returned as sent and each may be null.
         */
        @Expose
        @SerializedName("detailLink")
        private String detailLink;

        @Expose
        @SerializedName("activityUrl")
        private String activityUrl;

        @Expose
        @SerializedName("shortUrl")
        private String shortUrl;

        public String getGoodSource() {
            return goodSource;
        }

        public String getIcon() {
            return icon;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public String getTitle() {
            return title;
        }

        public String getFee() {
            return fee;
        }

        public String getPrice() {
            return price;
        }

        public boolean isHasCoupon() {
            return hasCoupon;
        }

        public int getAmount() {
            return amount;
        }

        public PreInfoBean getPreInfoBean() {
            return preInfoBean;
        }

        public String getDetailLink() {
            return detailLink;
        }

        public String getActivityUrl() {
            return activityUrl;
        }

        public String getShortUrl() {
            return shortUrl;
        }
    }

    /**
     * Static nested and Serializable for the same reasons as ItemInfoBean, and filled only by
     * Gson.
     */
    public static class CommandInfoBean implements Serializable {
        @Expose
        @SerializedName("image")
        private String image;

        @Expose
        @SerializedName("title")
        private String title;

        @Expose
        @SerializedName("des")
        private String des;

        /**
         * The isLogin and isOauth ints both read 0 when absent, so missing and zero match.
         */
        @Expose
        @SerializedName("isLogin")
        private int isLogin;

        @Expose
        @SerializedName("isOauth")
        private int isOauth;

        @Expose
        @SerializedName("channel")
        private String channel;

        @Expose
        @SerializedName("link")
        private String link;

        @Expose
        @SerializedName("ownerId")
        private String ownerId;

        /**
         * cpsId and linkParams are opaque strings passed through as received.
         */
        @Expose
        @SerializedName("cpsId")
        private String cpsId;

        @Expose
        @SerializedName("linkParams")
        private String linkParams;

        @Expose
        @SerializedName("shareImage")
        private String shareImage;

        @Expose
        @SerializedName("shareText")
        private String shareText;

        /**
         * An int that reads 0 when its key is missing.
         */
        @Expose
        @SerializedName("shareRequest")
        private int shareRequest;

        /**
         * The JSON key is spelled isAddParamrter, and the annotation must keep that spelling or
         * Gson will not fill the field.
         */
        @Expose
        @SerializedName("isAddParamrter")
        private int isAddParamrter;

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public String getDes() {
            return des;
        }

        public int getIsLogin() {
            return isLogin;
        }

        public int getIsOauth() {
            return isOauth;
        }

        public String getChannel() {
            return channel;
        }

        public String getLink() {
            return link;
        }

        public String getOwnerId() {
            return ownerId;
        }

        public String getCpsId() {
            return cpsId;
        }

        public String getLinkParams() {
            return linkParams;
        }

        public String getShareImage() {
            return shareImage;
        }

        public String getShareText() {
            return shareText;
        }

        public int getShareRequest() {
            return shareRequest;
        }

        public int getIsAddParamrter() {
            return isAddParamrter;
        }
    }
}
