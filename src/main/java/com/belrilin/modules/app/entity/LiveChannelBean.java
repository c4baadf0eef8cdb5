/*
 * Describes one page of live rooms read by Gson: two lists of the same TopListBean type, a wp
 * string, and an end flag mapped from the JSON key isEnd. Each room bean carries anchor and room
 * display text, a LiveInfoBean holding one URL, and a GoodsInfoBean holding a total and a list of
 * cover and price pairs.
 */
package com.belrilin.modules.app.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * One page of live rooms (api/7/platformLive/list): topList is shown above list.
 */
public class LiveChannelBean implements Serializable {

    /**
     * topList and list share one element type, so rooms from either list can be rendered with the
     * same binding code.
     */
    @Expose
    private List<TopListBean> topList;
    @Expose
    private List<TopListBean> list;
    @Expose
    private String wp;
    /**
     * The field is named end while the JSON key stays isEnd, which gives a plain isEnd() getter.
     * An absent key reads as false.
     */
    @Expose
    @SerializedName("isEnd")
    private boolean end;

    public List<TopListBean> getTopList() {
        return topList;
    }

    public void setTopList(List<TopListBean> topList) {
        this.topList = topList;
    }

    public List<TopListBean> getList() {
        return list;
    }

    public void setList(List<TopListBean> list) {
        this.list = list;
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

    public static class TopListBean implements Serializable {

        @Expose
        private String id;
        @Expose
        private String anchorAvatar;
        @Expose
        private String anchorNick;
        @Expose
        private String bgImg;
        @Expose
        private String roomTitle;
        @Expose
        private String roomCoverImg;
        /**
         * startTime, status and viewers are all Strings, so a numeric viewer count arrives as text
         * and must be parsed before any comparison.
         */
        @Expose
        private String startTime;
        @Expose
        private String status;
        @Expose
        private String viewers;
        /**
         * liveInfo and goodsInfo are null when their objects are missing, so a call such as
         * getLiveInfo().getLiveUrl() then throws NullPointerException.
         */
        @Expose
        private LiveInfoBean liveInfo;
        @Expose
        private GoodsInfoBean goodsInfo;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAnchorAvatar() {
            return anchorAvatar;
        }

        public void setAnchorAvatar(String anchorAvatar) {
            this.anchorAvatar = anchorAvatar;
        }

        public String getAnchorNick() {
            return anchorNick;
        }

        public void setAnchorNick(String anchorNick) {
            this.anchorNick = anchorNick;
        }

        public String getBgImg() {
            return bgImg;
        }

        public void setBgImg(String bgImg) {
            this.bgImg = bgImg;
        }

        public String getRoomTitle() {
            return roomTitle;
        }

        public void setRoomTitle(String roomTitle) {
            this.roomTitle = roomTitle;
        }

        public String getRoomCoverImg() {
            return roomCoverImg;
        }

        public void setRoomCoverImg(String roomCoverImg) {
            this.roomCoverImg = roomCoverImg;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getViewers() {
            return viewers;
        }

        public void setViewers(String viewers) {
            this.viewers = viewers;
        }

        public LiveInfoBean getLiveInfo() {
            return liveInfo;
        }

        public void setLiveInfo(LiveInfoBean liveInfo) {
            this.liveInfo = liveInfo;
        }

        public GoodsInfoBean getGoodsInfo() {
            return goodsInfo;
        }

        public void setGoodsInfo(GoodsInfoBean goodsInfo) {
            this.goodsInfo = goodsInfo;
        }

        public static class LiveInfoBean implements Serializable {

            @Expose
            private String liveUrl;

            public String getLiveUrl() {
                return liveUrl;
            }

            public void setLiveUrl(String liveUrl) {
                this.liveUrl = liveUrl;
            }
        }

        /**
         * Has getters only, so total and list can be filled only by Gson reflection during
         * parsing, never through setters.
         */
        public static class GoodsInfoBean implements Serializable {

            /**
             * total is read separately from list, so it can differ from list.size(). An absent key
             * gives 0.
             */
            @Expose
            private int total;
            @Expose
            private List<ListBean> list;

            public int getTotal() {
                return total;
            }

            public List<ListBean> getList() {
                return list;
            }

            /**
             * This ListBean is nested in GoodsInfoBean and is a different class from the other
             * ListBean classes in this module, so refer to it as
             * LiveChannelBean.TopListBean.GoodsInfoBean.ListBean when a plain name would be
             * ambiguous.
             */
            public static class ListBean implements Serializable {

                @Expose
                private String cover;
                /**
                 * price is text, so a JSON 19.9 arrives as "19.9".
                 */
                @Expose
                private String price;

                public String getCover() {
                    return cover;
                }

                public String getPrice() {
                    return price;
                }
            }
        }
    }
}
