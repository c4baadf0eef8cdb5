/*
 * Holds one page of coupon items and the data shown with it: a search context and tip, a tab flag,
 * the main and optimal CouponItem lists, an end flag, the wp string, an end page number, a buying
 * count, tag bars, an optional MessageInfo and two Double11 objects. Gson fills every field, and
 * the nested MessageInfo adds a toString that lists its fields.
 */
package com.lorridor.network.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorridor.bean.CouponItem;
import com.lorridor.bean.Double11Info;
import com.lorridor.bean.Double11Tab;
import com.lorridor.bean.TagBar;
import java.io.Serializable;
import java.util.List;

public class CouponItemResp implements Serializable {
    /**
     * Returned as received, and null when absent.
     */
    @Expose
    @SerializedName("searchContext")
    private String searchContext;

    /**
     * Both int flags here read 0 when missing.
     */
    @Expose
    @SerializedName("showTab")
    private int showTab;

    /**
     * Both CouponItem lists are null, not empty, when their keys are absent, so check each before
     * iterating.
     */
    @Expose
    @SerializedName("couponItems")
    private List<CouponItem> couponItems;

    /**
     * Unlike the other paged replies, which map isEnd, this field reads the JSON key end. A reply
     * that sends isEnd here leaves it false.
     */
    @Expose
    @SerializedName("end")
    private boolean end;

    /**
     * The wp string is returned as sent, for use with the next request.
     */
    @Expose
    @SerializedName("wp")
    private String wp;

    @Expose
    @SerializedName("optimal")
    private List<CouponItem> optimal;

    /**
     * An int that is 0 when the key is missing.
     */
    @Expose
    @SerializedName("endPage")
    private int endPage;

    @Expose
    @SerializedName("searchTip")
    private String searchTip;

    /**
     * Kept as a string, so it is displayed without parsing.
     */
    @Expose
    @SerializedName("buyingCount")
    private String buyingCount;

    /**
     * A null list when tags is absent.
     */
    @Expose
    @SerializedName("tags")
    private List<TagBar> tags;

    /**
     * Null when the messageInfo key is missing, so check before calling its getters.
     */
    @Expose
    @SerializedName("messageInfo")
    private MessageInfo messageInfo;

    /**
     * Both Double11 types come from com.lorridor.bean and are null when absent.
     */
    @Expose
    @SerializedName("double11Tab")
    private Double11Tab double11Tab;

    @Expose
    @SerializedName("double11Info")
    private Double11Info double11Info;

    public String getSearchContext() {
        return searchContext;
    }

    public int getShowTab() {
        return showTab;
    }

    public List<CouponItem> getCouponItems() {
        return couponItems;
    }

    public boolean isEnd() {
        return end;
    }

    public String getWp() {
        return wp;
    }

    public List<CouponItem> getOptimal() {
        return optimal;
    }

    public int getEndPage() {
        return endPage;
    }

    public String getSearchTip() {
        return searchTip;
    }

    public String getBuyingCount() {
        return buyingCount;
    }

    public List<TagBar> getTags() {
        return tags;
    }

    public MessageInfo getMessageInfo() {
        return messageInfo;
    }

    public Double11Tab getDouble11Tab() {
        return double11Tab;
    }

    public Double11Info getDouble11Info() {
        return double11Info;
    }

    /**
     * Static nested and Serializable, holding message and click texts, an int countdown, auth and
     * login flags, a link with params, and share settings.
     */
    public static class MessageInfo implements Serializable {
        @Expose
        @SerializedName("message")
        private String message;

        @Expose
        @SerializedName("clickText")
        private String clickText;

        /**
         * An int, so a missing countdown reads 0; a fractional JSON number such as 1.5 makes Gson
         * throw.
         */
        @Expose
        @SerializedName("countdown")
        private int countdown;

        /**
         * All int flags in this class default to 0 when their keys are missing.
         */
        @Expose
        @SerializedName("needAuth")
        private int needAuth;

        @Expose
        @SerializedName("cpsId")
        private String cpsId;

        /**
         * The JSON key is spelled isAddParamrter and the annotation must keep that spelling.
         */
        @Expose
        @SerializedName("isAddParamrter")
        private int isAddParamrter;

        @Expose
        @SerializedName("isLogin")
        private int isLogin;

        @Expose
        @SerializedName("link")
        private String link;

        @Expose
        @SerializedName("linkParams")
        private String linkParams;

        @Expose
        @SerializedName("shareImage")
        private String shareImage;

        @Expose
        @SerializedName("shareRequest")
        private int shareRequest;

        @Expose
        @SerializedName("shareText")
        private String shareText;

        public String getMessage() {
            return message;
        }

        public String getClickText() {
            return clickText;
        }

        public int getCountdown() {
            return countdown;
        }

        public int getNeedAuth() {
            return needAuth;
        }

        public String getCpsId() {
            return cpsId;
        }

        public int getIsAddParamrter() {
            return isAddParamrter;
        }

        public int getIsLogin() {
            return isLogin;
        }

        public String getLink() {
            return link;
        }

        public String getLinkParams() {
            return linkParams;
        }

        public String getShareImage() {
            return shareImage;
        }

        public int getShareRequest() {
            return shareRequest;
        }

        public String getShareText() {
            return shareText;
        }

        /**
         * Concatenates every field in declaration order and quotes only the string fields. A null
         * message prints as message='null', and countdown 5 prints as countdown=5. Any field added
         * later must be added here by hand.
         */
        @Override
        public String toString() {
            return "MessageInfo{" +
                    "message='" + message + '\'' +
                    ", clickText='" + clickText + '\'' +
                    ", countdown=" + countdown +
                    ", needAuth=" + needAuth +
                    ", cpsId='" + cpsId + '\'' +
                    ", isAddParamrter=" + isAddParamrter +
                    ", isLogin=" + isLogin +
                    ", link='" + link + '\'' +
                    ", linkParams='" + linkParams + '\'' +
                    ", shareImage='" + shareImage + '\'' +
                    ", shareRequest=" + shareRequest +
                    ", shareText='" + shareText + '\'' +
                    '}';
        }
    }
}
