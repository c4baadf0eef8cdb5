/*
 * Read-only holder for one JSON object whose twelve values are all kept as strings, counts and
 * dates included. No numeric or date parsing happens here, and any missing key reads as null. With
 * no declared serialVersionUID, adding or removing a field breaks reading copies stored earlier by
 * Java serialization.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class WinReocordItemBean implements Serializable {
    @Expose
    @SerializedName("coverImage")
    private String coverImage;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("price")
    private String price;

    @Expose
    @SerializedName("oldPrice")
    private String oldPrice;

    /**
     * total and number are text here, unlike the int fields of the same names in WinIndexItem.
     * Callers that compare or add them must parse first, and a non-numeric value then fails at
     * that parse.
     */
    @Expose
    @SerializedName("total")
    private String total;

    @Expose
    @SerializedName("number")
    private String number;

    /**
     * Kept as the server's text; this class applies no date format or time zone.
     */
    @Expose
    @SerializedName("dateLottery")
    private String dateLottery;

    @Expose
    @SerializedName("dayStart")
    private String dayStart;

    @Expose
    @SerializedName("winUser")
    private String winUser;

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("itemUrl")
    private String itemUrl;

    @Expose
    @SerializedName("lotteryUrl")
    private String lotteryUrl;

    public String getCoverImage() {
        return coverImage;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public String getTotal() {
        return total;
    }

    public String getNumber() {
        return number;
    }

    public String getDateLottery() {
        return dateLottery;
    }

    public String getDayStart() {
        return dayStart;
    }

    public String getWinUser() {
        return winUser;
    }

    public String getCode() {
        return code;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public String getLotteryUrl() {
        return lotteryUrl;
    }
}
