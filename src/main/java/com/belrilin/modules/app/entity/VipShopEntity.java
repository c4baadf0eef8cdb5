/*
 * Models one page of a product list read by Gson: an optional banner with an image and its size, a
 * list of WphItemEntity items, a wp string, and an end flag mapped from the JSON key isEnd.
 */
package com.belrilin.modules.app.entity;

import com.belrilin.modules.coupon.entity.WphItemEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * One page of the Vipshop list (api/5/vip/list).
 */
public class VipShopEntity implements Serializable {

    /**
     * Null when the page has no banner object.
     */
    @Expose
    private BannerBean banner;
    @Expose
    private List<WphItemEntity> items;
    @Expose
    private String wp;
    @Expose
    @SerializedName("isEnd")
    private boolean end;

    public BannerBean getBanner() {
        return banner;
    }

    public void setBanner(BannerBean banner) {
        this.banner = banner;
    }

    public List<WphItemEntity> getItems() {
        return items;
    }

    public void setItems(List<WphItemEntity> items) {
        this.items = items;
    }

    public String getWp() {
        return wp;
    }

    public void setWp(String wp) {
        this.wp = wp;
    }

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public static class BannerBean implements Serializable {

        @Expose
        private String newImage;
        /**
         * Width and height are doubles, so a ratio such as 750 / 300 = 2.5 keeps its fraction.
         * When the keys are absent both stay 0.0, and dividing by a 0.0 width yields Infinity or
         * NaN instead of throwing.
         */
        @Expose
        private double w;
        @Expose
        private double h;

        public String getNewImage() {
            return newImage;
        }

        public void setNewImage(String newImage) {
            this.newImage = newImage;
        }

        public double getW() {
            return w;
        }

        public void setW(double w) {
            this.w = w;
        }

        public double getH() {
            return h;
        }

        public void setH(double h) {
            this.h = h;
        }
    }
}
