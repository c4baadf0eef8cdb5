/*
 * Holds one page of flash-sale data: the running and upcoming sessions as two CurrentEntity
 * objects, the sale items as ListEntity rows, and the paging values wp and isEnd. Gson fills
 * current, next and list from their keys, the nested classes carry their own @Expose and
 * @SerializedName mappings, and every money amount in them stays a String.
 */
package com.belrilin.modules.zy.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FlashSaleListEntity implements Serializable {

    /**
     * One sale session; current and next both use this class, so the same three keys apply to
     * each.
     */
    public class CurrentEntity implements Serializable {

        @Expose
        @SerializedName("type")
        private int type;
        @Expose
        @SerializedName("title")
        private String title;
        /**
         * A long taken as sent; this class neither counts it down nor states its unit.
         */
        @Expose
        @SerializedName("remainingTime")
        private long remainingTime;
        public void setType(int type) {
            this.type = type;
        }
        public void setTitle(String title) {
            this.title = title;
        }
        public void setRemainingTime(long remainingTime) {
            this.remainingTime = remainingTime;
        }
        public int getType() {
            return type;
        }
        public String getTitle() {
            return title;
        }
        public long getRemainingTime() {
            return remainingTime;
        }
    }

    /**
     * One sale item; both identifiers are strings, so compare them with equals rather than as
     * numbers.
     */
    public class ListEntity implements Serializable {

        @Expose
        @SerializedName("activityId")
        private String activityId;
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("title")
        private String title;
        /**
         * price, originPrice, flashSalePrice and commission are all text and must be parsed before
         * any arithmetic or comparison.
         */
        @Expose
        @SerializedName("price")
        private String price;
        @Expose
        @SerializedName("originPrice")
        private String originPrice;
        @Expose
        @SerializedName("image")
        private String image;
        @Expose
        @SerializedName("commission")
        private String commission;
        @Expose
        @SerializedName("tagImage")
        private String tagImage;
        @Expose
        @SerializedName("flashSalePrice")
        private String flashSalePrice;
        /**
         * The only floating-point field; no range is checked here.
         */
        @Expose
        @SerializedName("flashSalePercentage")
        private double flashSalePercentage;
        /**
         * An int from the isSoldOut key, unlike soldQuantity, which arrives as text.
         */
        @Expose
        @SerializedName("isSoldOut")
        private int isSoldOut;
        @Expose
        @SerializedName("soldQuantity")
        private String soldQuantity;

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
        public void setIsSoldOut(int isSoldOut) {
            this.isSoldOut = isSoldOut;
        }
        public void setCommission(String commission) {
            this.commission = commission;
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
        public void setSoldQuantity(String soldQuantity) {
            this.soldQuantity = soldQuantity;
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
        public int getIsSoldOut() {
            return isSoldOut;
        }
        public String getCommission() {
            return commission;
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
        public String getSoldQuantity() {
            return soldQuantity;
        }

    }

    /**
     * Null when the response lacks the current key; the same holds for next below.
     */
    @Expose
    @SerializedName("current")
    private CurrentEntity current;
    @Expose
    @SerializedName("next")
    private CurrentEntity next;
    @Expose
    @SerializedName("list")
    private List<ListEntity> list;
    private boolean isEnd;
    private String wp;
    public String getWp() {
        return wp;
    }
    public void setWp(String wp) {
        this.wp = wp;
    }
    public boolean isEnd() {
        return isEnd;
    }
    public void setEnd(boolean end) {
        isEnd = end;
    }
    /**
     * The setters assign the given object directly, without copying or validating it.
     */
    public void setCurrent(CurrentEntity current) {
        this.current = current;
    }
    public void setNext(CurrentEntity next) {
        this.next = next;
    }
    public void setList(List<ListEntity> list) {
        this.list = list;
    }
    public CurrentEntity getCurrent() {
        return current;
    }
    public CurrentEntity getNext() {
        return next;
    }
    public List<ListEntity> getList() {
        return list;
    }
}
