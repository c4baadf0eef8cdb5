/*
 * Top-level response with an int isShow, the strings code, amount and link, and a list of
 * ListEntity rows that each carry their own amount, description, name, timeText and link. Gson
 * fills both levels by key. Nothing is summed or derived, so the top-level amount has no link to
 * the rows' amounts.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class RedDialogResp implements Serializable {
    @Expose
    @SerializedName("list")
    private List<ListEntity> list;

    @Expose
    @SerializedName("isShow")
    private int isShow;

    /**
     * code is a string here, so a JSON number such as 200 is read as the text "200".
     */
    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("amount")
    private String amount;

    @Expose
    @SerializedName("link")
    private String link;

    public List<ListEntity> getList() {
        return list;
    }

    public int getIsShow() {
        return isShow;
    }

    public String getCode() {
        return code;
    }

    public String getAmount() {
        return amount;
    }

    public String getLink() {
        return link;
    }

    /**
     * Static and Serializable, so each row needs no enclosing response and is serialized along
     * with it.
     */
    public static class ListEntity implements Serializable {
        @Expose
        @SerializedName("amount")
        private String amount;

        @Expose
        @SerializedName("description")
        private String description;

        @Expose
        @SerializedName("name")
        private String name;

        @Expose
        @SerializedName("timeText")
        private String timeText;

        @Expose
        @SerializedName("link")
        private String link;

        public String getAmount() {
            return amount;
        }

        public String getDescription() {
            return description;
        }

        public String getName() {
            return name;
        }

        public String getTimeText() {
            return timeText;
        }

        public String getLink() {
            return link;
        }
    }
}
