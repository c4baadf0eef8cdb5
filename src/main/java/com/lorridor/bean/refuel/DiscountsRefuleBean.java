/*
 * Models one page of a JSON response: a list of ItemsBean entries with the isEnd flag and the wp
 * string beside them, plus banners, a Tips block, a NoticeBean block and three lists of
 * GasolineBean entries. Gson fills the nested static classes from the matching keys, and each list
 * getter returns the held list itself, not a copy. Only GasolineBean has setters, so its entries
 * can be changed after parsing, for example by flipping seleted. A key missing from the JSON
 * leaves its list or object null rather than empty.
 */
package com.lorridor.bean.refuel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorridor.network.bean.MiddleDetialResp;
import java.io.Serializable;
import java.util.List;

public class DiscountsRefuleBean implements Serializable {
    @Expose
    @SerializedName("items")
    private List<ItemsBean> items;

    /**
     * False both when the server sends false and when the key is missing.
     */
    @Expose
    @SerializedName("isEnd")
    private boolean isEnd;

    @Expose
    @SerializedName("wp")
    private String wp;

    /**
     * MiddleDetialResp comes from the network package. Java serialization of this bean also needs
     * it and every other nested element to be serializable, or writeObject throws
     * NotSerializableException.
     */
    @Expose
    @SerializedName("banners")
    private List<MiddleDetialResp> banners;

    @Expose
    @SerializedName("tips")
    private Tips tips;

    @Expose
    @SerializedName("notice")
    private NoticeBean notice;

    /**
     * gasoline, distance and paltform share GasolineBean, so every entry in all three lists has
     * the same title, type and seleted shape.
     */
    @Expose
    @SerializedName("gasoline")
    private List<GasolineBean> gasoline;

    @Expose
    @SerializedName("distance")
    private List<GasolineBean> distance;

    /**
     * Gson matches this exact key spelling, so changing it here stops the value from being read
     * unless the JSON key changes too.
     */
    @Expose
    @SerializedName("paltform")
    private List<GasolineBean> paltform;

    public List<ItemsBean> getItems() {
        return items;
    }

    public boolean isIsEnd() {
        return isEnd;
    }

    public String getWp() {
        return wp;
    }

    public List<MiddleDetialResp> getBanners() {
        return banners;
    }

    public Tips getTips() {
        return tips;
    }

    public NoticeBean getNotice() {
        return notice;
    }

    public List<GasolineBean> getGasoline() {
        return gasoline;
    }

    public List<GasolineBean> getDistance() {
        return distance;
    }

    public List<GasolineBean> getPaltform() {
        return paltform;
    }

    /**
     * Small nested object with an image and a text value; it is null as a whole when "tips" is
     * absent.
     */
    public static class Tips implements Serializable {
        @Expose
        @SerializedName("image")
        private String image;

        @Expose
        @SerializedName("text")
        private String text;

        public String getImage() {
            return image;
        }

        public String getText() {
            return text;
        }
    }

    public static class NoticeBean implements Serializable {
        @Expose
        @SerializedName("list")
        private List<String> list;

        @Expose
        @SerializedName("image")
        private String image;

        public List<String> getList() {
            return list;
        }

        public String getImage() {
            return image;
        }
    }

    public static class GasolineBean implements Serializable {
        @Expose
        @SerializedName("title")
        private String title;

        @Expose
        @SerializedName("type")
        private int type;

        @Expose
        @SerializedName("seleted")
        private boolean seleted;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public boolean isSeleted() {
            return seleted;
        }

        /**
         * Changes only this object; the JSON it was parsed from is not updated.
         */
        public void setSeleted(boolean seleted) {
            this.seleted = seleted;
        }
    }

    public static class ItemsBean implements Serializable {
        @Expose
        @SerializedName("stationId")
        private String stationId;

        @Expose
        @SerializedName("type")
        private String type;

        @Expose
        @SerializedName("title")
        private String title;

        @Expose
        @SerializedName("price")
        private String price;

        @Expose
        @SerializedName("tags")
        private List<String> tags;

        @Expose
        @SerializedName("depreciate")
        private String depreciate;

        @Expose
        @SerializedName("address")
        private String address;

        @Expose
        @SerializedName("image")
        private String image;

        @Expose
        @SerializedName("distance")
        private String distance;

        /**
         * Held as an int, so Gson can fill it only from a whole JSON number; a missing key gives
         * 0.
         */
        @Expose
        @SerializedName("desLat")
        private int desLat;

        @Expose
        @SerializedName("desLng")
        private int desLng;

        public String getStationId() {
            return stationId;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public List<String> getTags() {
            return tags;
        }

        public String getDepreciate() {
            return depreciate;
        }

        public String getAddress() {
            return address;
        }

        public String getImage() {
            return image;
        }

        public String getDistance() {
            return distance;
        }

        public int getDesLat() {
            return desLat;
        }

        public int getDesLng() {
            return desLng;
        }
    }
}
