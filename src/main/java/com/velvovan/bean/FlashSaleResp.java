/*
 * Deserializes a flash-sale listing: a remaining-time value plus a list of product entries, each
 * entry an inner class whose fields Gson fills from matching keys. Prices arrive as strings and
 * are stored untouched, while the discount is a double, so comparing or computing with price
 * fields needs parsing first. Callers read the list and the time through the getters once Gson or
 * the setters have filled them.
 */
package com.velvovan.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FlashSaleResp implements Serializable {

    /**
     * Primitive long, so an absent "remainingTime" reads as 0 rather than null.
     */
    @Expose
    @SerializedName("remainingTime")
    private long remainingTime;
    @Expose
    @SerializedName("list")
    private List<ListEntity> list;

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public void setRemainingTime(long remainingTime) {
        this.remainingTime = remainingTime;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    /**
     * Non-static inner class, so each entry holds a hidden reference to its enclosing response,
     * and Java serialization of one entry also writes that response and all its other entries;
     * this works only because the outer class is Serializable too.
     */
    public class ListEntity implements Serializable {
        @Expose
        @SerializedName("tagImage")
        private String tagImage; //闪购标签
        /**
         * A double, so a missing "flashSalePercentage" key gives 0.0 rather than null.
         */
        @Expose
        @SerializedName("flashSalePercentage")
        private double flashSalePercentage; //闪购折扣
        @Expose
        @SerializedName("title")
        private String title;
        /**
         * originPrice, price and flashSalePrice are three distinct keys held as text, so a value
         * such as "99.00" stays exactly that string until a caller parses it.
         */
        @Expose
        @SerializedName("originPrice")
        private String originPrice;
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("price")
        private String price;
        @Expose
        @SerializedName("flashSalePrice")
        private String flashSalePrice;
        @Expose
        @SerializedName("image")
        private String image;
        /**
         * Kept as a string here, while the item bean elsewhere holds activityId as an int, so
         * passing values between them needs a conversion.
         */
        @Expose
        @SerializedName("activityId")
        private String activityId;

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setFlashSalePrice(String flashSalePrice) {
            this.flashSalePrice = flashSalePrice;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOriginPrice(String originPrice) {
            this.originPrice = originPrice;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setFlashSalePercentage(double flashSalePercentage) {
            this.flashSalePercentage = flashSalePercentage;
        }

        public void setTagImage(String tagImage) {
            this.tagImage = tagImage;
        }

        public String getActivityId() {
            return activityId;
        }

        public String getImage() {
            return image;
        }

        public String getFlashSalePrice() {
            return flashSalePrice;
        }

        public String getPrice() {
            return price;
        }

        public String getId() {
            return id;
        }

        public String getOriginPrice() {
            return originPrice;
        }

        public String getTitle() {
            return title;
        }

        public double getFlashSalePercentage() {
            return flashSalePercentage;
        }

        public String getTagImage() {
            return tagImage;
        }
    }

}
