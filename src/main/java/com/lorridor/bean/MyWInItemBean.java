/*
 * One item record with lottery, shipping and activity details, parsed by Gson and exposed through
 * getters only. It nests a list of MyWInCodeBean entries and a list of avatar addresses. Most
 * status values are ints, while the price and time values are a mix of strings and ints. Nothing
 * is computed here, so counts, flags and prices come back exactly as the JSON sent them.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class MyWInItemBean implements Serializable {
    /**
     * lotteryTime and dateLottery are strings, but this time is an int, so Gson needs a numeric
     * value here. A value with a fraction or outside the int range fails parsing.
     */
    @Expose
    @SerializedName("time")
    private int time;

    @Expose
    @SerializedName("status")
    private int status;

    @Expose
    @SerializedName("coverImage")
    private String coverImage;

    @Expose
    @SerializedName("title")
    private String title;

    /**
     * Each element is parsed with MyWInCodeBean's mapping. The getter returns the stored list
     * itself, or null when the key is missing, never an empty list by default.
     */
    @Expose
    @SerializedName("codeList")
    private List<MyWInCodeBean> codeList;

    @Expose
    @SerializedName("dateLottery")
    private String dateLottery;

    /**
     * price and originPrice are strings, so comparing them needs conversion first. As text, "10"
     * sorts before "9".
     */
    @Expose
    @SerializedName("price")
    private String price;

    @Expose
    @SerializedName("originPrice")
    private String originPrice;

    @Expose
    @SerializedName("itemUrl")
    private String itemUrl;

    @Expose
    @SerializedName("lotteryUrl")
    private String lotteryUrl;

    @Expose
    @SerializedName("lotteryTime")
    private String lotteryTime;

    @Expose
    @SerializedName("lotteryStatus")
    private int lotteryStatus;

    @Expose
    @SerializedName("hasAddress")
    private int hasAddress;

    @Expose
    @SerializedName("shipStatus")
    private int shipStatus;

    @Expose
    @SerializedName("orderNo")
    private String orderNo;

    @Expose
    @SerializedName("isTimeOver")
    private int isTimeOver;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * The code here is an int, while MyWInCodeBean's code is a string, so the two cannot be
     * compared directly.
     */
    @Expose
    @SerializedName("code")
    private int code;

    @Expose
    @SerializedName("activityId")
    private int activityId;

    @Expose
    @SerializedName("avatars")
    private List<String> avatars;

    /**
     * totalCount and currentCount are stored independently. Nothing here keeps currentCount at or
     * below totalCount, so a ratio such as 3 of 10 is computed by the caller, who must also guard
     * against totalCount being 0.
     */
    @Expose
    @SerializedName("totalCount")
    private int totalCount;

    @Expose
    @SerializedName("currentCount")
    private int currentCount;

    @Expose
    @SerializedName("activityUrl")
    private String activityUrl;

    public int getTime() {
        return time;
    }

    public int getStatus() {
        return status;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getTitle() {
        return title;
    }

    public List<MyWInCodeBean> getCodeList() {
        return codeList;
    }

    public String getDateLottery() {
        return dateLottery;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public String getLotteryUrl() {
        return lotteryUrl;
    }

    public String getLotteryTime() {
        return lotteryTime;
    }

    public int getLotteryStatus() {
        return lotteryStatus;
    }

    public int getHasAddress() {
        return hasAddress;
    }

    public int getShipStatus() {
        return shipStatus;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getIsTimeOver() {
        return isTimeOver;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public int getActivityId() {
        return activityId;
    }

    public List<String> getAvatars() {
        return avatars;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public String getActivityUrl() {
        return activityUrl;
    }
}
