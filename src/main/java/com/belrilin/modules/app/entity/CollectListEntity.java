/*
 * Models one page of a favourites list as parsed by Gson: the items in list, a wp string and an
 * isEnd flag. CollectListUseCase delivers this type to its observer. Each ListBean describes one
 * saved item with its prices, shop, source, status and tab labels, plus a select flag that can be
 * changed on the client through setSelect.
 */
package com.belrilin.modules.app.entity;

import com.google.gson.annotations.Expose;
import java.io.Serializable;
import java.util.List;

/**
 * One page of favourites (api/1/favorites/listFavorite).
 */
public class CollectListEntity implements Serializable {

    /**
     * Null, not empty, when the key is missing, so check it before iterating.
     */
    @Expose
    private List<ListBean> list;
    /**
     * Same String type as the wp parameter of CollectListUseCase.loadCollectList, so it can be
     * handed over as is.
     */
    @Expose
    private String wp;
    /**
     * The field is named isEnd and has no SerializedName, so Gson reads the JSON key isEnd. The
     * generated getter therefore becomes isIsEnd, and an absent key gives false.
     */
    @Expose
    private boolean isEnd;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public String getWp() {
        return wp;
    }

    public void setWp(String wp) {
        this.wp = wp;
    }

    public boolean isIsEnd() {
        return isEnd;
    }

    public void setIsEnd(boolean isEnd) {
        this.isEnd = isEnd;
    }

    public static class ListBean implements Serializable {

        @Expose
        private String id;
        @Expose
        private String itemId;
        @Expose
        private String activityId;
        @Expose
        private String title;
        @Expose
        private String coverImage;
        /**
         * price, originalPrice, couponPrice and fee are all Strings, so a JSON 9.9 arrives as the
         * text "9.9". Any arithmetic needs an explicit parse, which throws on empty or malformed
         * text.
         */
        @Expose
        private String price;
        @Expose
        private String originalPrice;
        @Expose
        private String couponPrice;
        @Expose
        private String fee;
        @Expose
        private String shopName;
        @Expose
        private String goodSource;
        /**
         * hasCoupon is an int, not a boolean. Gson also accepts a quoted number such as "1" here,
         * and an absent key gives 0.
         */
        @Expose
        private int hasCoupon;
        @Expose
        private String pddSearchId;
        @Expose
        private String positionId;
        /**
         * An absent key also gives 0, so a 0 cannot be told apart from a missing status.
         */
        @Expose
        private int status;
        /**
         * Null when absent, so check a row without tabs before iterating.
         */
        @Expose
        private List<String> tabs;
        /**
         * select is exposed like the server fields, so serializing this bean back through Gson
         * carries the current selection with it. When the key is absent on input it starts as
         * false.
         */
        @Expose
        private boolean select;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getCouponPrice() {
            return couponPrice;
        }

        public void setCouponPrice(String couponPrice) {
            this.couponPrice = couponPrice;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getGoodSource() {
            return goodSource;
        }

        public void setGoodSource(String goodSource) {
            this.goodSource = goodSource;
        }

        public int getHasCoupon() {
            return hasCoupon;
        }

        public void setHasCoupon(int hasCoupon) {
            this.hasCoupon = hasCoupon;
        }

        public String getPddSearchId() {
            return pddSearchId;
        }

        public void setPddSearchId(String pddSearchId) {
            this.pddSearchId = pddSearchId;
        }

        public String getPositionId() {
            return positionId;
        }

        public void setPositionId(String positionId) {
            this.positionId = positionId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public List<String> getTabs() {
            return tabs;
        }

        public void setTabs(List<String> tabs) {
            this.tabs = tabs;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * Changes only this bean; nothing in the page entity counts or tracks the selected items.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
