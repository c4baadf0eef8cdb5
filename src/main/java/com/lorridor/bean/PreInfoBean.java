/*
 * Collects one item's presale data: several price and text strings, a tag, an integer flag and two
 * nested style groups. Gson fills the top level from JSON keys whose names often differ from the
 * fields, and fills ListSetting and DetailSetting from the nested "listSetting" and
 * "detailSetting" objects. All prices stay strings as sent, so any arithmetic needs parsing first;
 * a missing key gives null for strings and nested groups and 0 for the flag.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PreInfoBean implements Serializable {

    @SerializedName("reservePrice")
    @Expose
    String reservePrice;

    /**
     * Field names differ from keys: "tailPrice" is endPrice, "introduce" is reserveTip, "prePrice"
     * is totalPrice and "signText" is endText, so code working from JSON key names must use these
     * getters.
     */
    @SerializedName("tailPrice")
    @Expose
    String endPrice;

    @SerializedName("introduce")
    @Expose
    String reserveTip;

    /**
     * Kept as a raw string; no date parsing or format check happens in this class.
     */
    @SerializedName("tailPriceTime")
    @Expose
    String tailPriceTime;

    @SerializedName("prePrice")
    @Expose
    String totalPrice;

    @SerializedName("signText")
    @Expose
    String endText;

    @SerializedName("presellLogo")
    @Expose
    String presellLogo;

    @SerializedName("preIntroduce")
    @Expose
    String preIntroduce;

    /**
     * Tag, preCut and preIntroduce are read from keys of their own names, unlike the renamed price
     * fields above.
     */
    @SerializedName("tag")
    @Expose
    String tag;

    @SerializedName("preCut")
    @Expose
    String preCut;

    /**
     * The key "isPresell" is stored as isPreCell, an int rather than a boolean, read with
     * getIsPreCell; an absent key gives 0.
     */
    @SerializedName("isPresell")
    @Expose
    int isPreCell;

    /**
     * Null when the JSON has no "detailSetting" object, so callers must check before reading its
     * values.
     */
    @SerializedName("detailSetting")
    @Expose
    DetailSetting detailSetting;


    /**
     * The same null rule holds for "listSetting".
     */
    @SerializedName("listSetting")
    @Expose
    ListSetting listSetting;


    /**
     * Style values under "listSetting": a coupon background image and two colour strings, kept as
     * sent with no parsing or validation here.
     */
    public static class ListSetting implements Serializable{
        @Expose
        @SerializedName("couponBkImg")
        String couponBkImg;

        @Expose
        @SerializedName("textClr")
        String textClr;

        @Expose
        @SerializedName("introduceBkClr")
        String introduceBkClr;

        public String getCouponBkImg() {
            return couponBkImg;
        }

        public void setCouponBkImg(String couponBkImg) {
            this.couponBkImg = couponBkImg;
        }

        public String getIntroduceBkClr() {
            return introduceBkClr;
        }

        public void setIntroduceBkClr(String introduceBkClr) {
            this.introduceBkClr = introduceBkClr;
        }

        public String getTextClr() {
            return textClr;
        }

        public void setTextClr(String textClr) {
            this.textClr = textClr;
        }
    }

    public ListSetting getListSetting() {
        return listSetting;
    }

    public void setListSetting(ListSetting listSetting) {
        this.listSetting = listSetting;
    }

    public DetailSetting getDetailSetting() {
        return detailSetting;
    }

    public void setDetailSetting(DetailSetting detailSetting) {
        this.detailSetting = detailSetting;
    }

    /**
     * Style values under "detailSetting": colour and background strings, a logo image and an image
     * ratio; the keys "preSellBk1" and "presellBk2" differ in case, and each must match the JSON
     * exactly.
     */
    public static class DetailSetting implements Serializable{
        @Expose
        @SerializedName("mainTextClr")
        String mainTextClr;

        @Expose
        @SerializedName("subTextClr")
        String subTextClr;

        @Expose
        @SerializedName("preSellBk1")
        String preSellBk1;

        @Expose
        @SerializedName("presellBk2")
        String presellBk2;

        /**
         * A double read from "imgRatio"; it is 0.0 when absent, so code sizing or dividing with it
         * must check for zero first.
         */
        @Expose
        @SerializedName("imgRatio")
        double imgRatio;

        @Expose
        @SerializedName("preLogoImg")
        String preLogoImg;

        @Expose
        @SerializedName("subTextBkClr")
        String subTextBkClr;


        /**
         * Each of the seven fields has both a getter and a setter, though their order in the class
         * is mixed.
         */
        public String getMainTextClr() {
            return mainTextClr;
        }

        public void setMainTextClr(String mainTextClr) {
            this.mainTextClr = mainTextClr;
        }

        public void setSubTextClr(String subTextClr) {
            this.subTextClr = subTextClr;
        }

        public String getSubTextClr() {
            return subTextClr;
        }

        public String getPreSellBk1() {
            return preSellBk1;
        }

        public void setPreSellBk1(String preSellBk1) {
            this.preSellBk1 = preSellBk1;
        }

        public String getPresellBk2() {
            return presellBk2;
        }

        public String getSubTextBkClr() {
            return subTextBkClr;
        }

        public void setPresellBk2(String presellBk2) {
            this.presellBk2 = presellBk2;
        }

        public double getImgRatio() {
            return imgRatio;
        }

        public String getPreLogoImg() {
            return preLogoImg;
        }

        public void setImgRatio(double imgRatio) {
            this.imgRatio = imgRatio;
        }

        public void setPreLogoImg(String preLogoImg) {
            this.preLogoImg = preLogoImg;
        }

        public void setSubTextBkClr(String subTextBkClr) {
            this.subTextBkClr = subTextBkClr;
        }
    }

    public String getPreIntroduce() {
        return preIntroduce;
    }

    public void setPreIntroduce(String preIntroduce) {
        this.preIntroduce = preIntroduce;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getPreCut() {
        return preCut;
    }

    public void setPreCut(String preCut) {
        this.preCut = preCut;
    }

    public int getIsPreCell() {
        return isPreCell;
    }

    public void setIsPreCell(int isPreCell) {
        this.isPreCell = isPreCell;
    }

    public String getReservePrice() {
        return reservePrice;
    }

    public void setReservePrice(String reservePrice) {
        this.reservePrice = reservePrice;
    }

    public String getEndPrice() {
        return endPrice;
    }

    public void setEndPrice(String endPrice) {
        this.endPrice = endPrice;
    }

    public String getReserveTip() {
        return reserveTip;
    }

    public void setReserveTip(String reserveTip) {
        this.reserveTip = reserveTip;
    }

    public String getTailPriceTime() {
        return tailPriceTime;
    }

    public void setTailPriceTime(String tailPriceTime) {
        this.tailPriceTime = tailPriceTime;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getEndText() {
        return endText;
    }

    public void setEndText(String endText) {
        this.endText = endText;
    }

    public String getPresellLogo() {
        return presellLogo;
    }

    public void setPresellLogo(String presellLogo) {
        this.presellLogo = presellLogo;
    }
}
