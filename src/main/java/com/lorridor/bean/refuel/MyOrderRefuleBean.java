/*
 * Gson fills items from the "items" array, and wp and isEnd sit beside it in the same object. Each
 * ItemsBean carries text fields and an optional nested MessageBean. Nothing here merges pages, so
 * a caller holding several pages keeps them as separate objects or joins the item lists itself.
 */
package com.lorridor.bean.refuel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's fuel orders.
 */
public class MyOrderRefuleBean implements Serializable {
    @Expose
    @SerializedName("items")
    private List<ItemsBean> items;

    @Expose
    @SerializedName("wp")
    private String wp;

    /**
     * False for a missing key as well as for a false the server sent.
     */
    @Expose
    @SerializedName("isEnd")
    private boolean isEnd;

    /**
     * Returns the held list, not a copy; it is null when "items" is absent.
     */
    public List<ItemsBean> getItems() {
        return items;
    }

    public String getWp() {
        return wp;
    }

    public boolean isIsEnd() {
        return isEnd;
    }

    /**
     * Each entry is read-only after parsing, and all ten fields are filled only by Gson.
     */
    public static class ItemsBean implements Serializable {
        @Expose
        @SerializedName("title")
        private String title;

        @Expose
        @SerializedName("sourceName")
        private String sourceName;

        @Expose
        @SerializedName("orderNum")
        private String orderNum;

        /**
         * Price and time stay as the server's text; nothing here parses them into numbers or
         * dates.
         */
        @Expose
        @SerializedName("bargainPrice")
        private String bargainPrice;

        @Expose
        @SerializedName("bargainTime")
        private String bargainTime;

        @Expose
        @SerializedName("statusName")
        private String statusName;

        @Expose
        @SerializedName("income")
        private String income;

        @Expose
        @SerializedName("tips")
        private String tips;

        @Expose
        @SerializedName("question")
        private String question;

        /**
         * Null when "message" is absent, so callers should reach into it only after a null check.
         */
        @Expose
        @SerializedName("message")
        private MessageBean message;

        public String getTitle() {
            return title;
        }

        public String getSourceName() {
            return sourceName;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getBargainPrice() {
            return bargainPrice;
        }

        public String getBargainTime() {
            return bargainTime;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getIncome() {
            return income;
        }

        public String getTips() {
            return tips;
        }

        public String getQuestion() {
            return question;
        }

        public MessageBean getMessage() {
            return message;
        }

        /**
         * Nested object with two strings, title and subtitle; its "subtitle" key is lower-case,
         * unlike subTitle in TutorWechatAlertInfo.
         */
        public static class MessageBean implements Serializable {
            @Expose
            @SerializedName("title")
            private String title;

            @Expose
            @SerializedName("subtitle")
            private String subtitle;

            public String getTitle() {
                return title;
            }

            public String getSubtitle() {
                return subtitle;
            }
        }
    }
}
