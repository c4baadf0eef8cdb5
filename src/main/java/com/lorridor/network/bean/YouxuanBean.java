/*
 * Gson fills one record that can carry goods data, media and text content at once: a goods type, a
 * long time value, two image lists, three goods entities of the same type from different keys, a
 * hot item and a CpsInfoEntity, an icon, nick, content and publish time, video fields, comments, a
 * goods list and an id. Most values are read-only, while images, video and unfold have setters so
 * callers can change them after parsing.
 */
package com.lorridor.network.bean;

import com.belrilin.modules.app.entity.zone.CpsInfoEntity;
import com.belrilin.modules.app.entity.zone.ZoneGoodsItemChildEntity;
import com.belrilin.modules.app.entity.zone.ZoneSlideItemEntity;
import com.belrilin.modules.app.entity.zone.hotItemChildEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorridor.bean.BountyBean;
import com.lorridor.bean.CommentsBean;
import com.lorridor.bean.ImageItemBean;
import java.io.Serializable;
import java.util.List;

public class YouxuanBean implements Serializable {
    /**
     * goodsType is an int with no mapping in this class; a missing key leaves 0, so 0 cannot be
     * told apart from an absent value.
     */
    @Expose
    @SerializedName("goodsType")
    private int goodsType;

    /**
     * leastTime is a long, so values beyond the int range parse without overflow; a missing key
     * leaves 0.
     */
    @Expose
    @SerializedName("leastTime")
    private long leastTime;

    @Expose
    @SerializedName("images")
    private List<ImageItemBean> images;

    @Expose
    @SerializedName("isValid")
    private int isValid;

    /**
     * goodsItem, zyItem and zyActivity share ZoneGoodsItemChildEntity but come from three
     * different keys, so each is filled only when its own key is present.
     */
    @Expose
    @SerializedName("goodsItem")
    private ZoneGoodsItemChildEntity goodsItem;

    @Expose
    @SerializedName("price")
    private String price;

    @Expose
    @SerializedName("hotItem")
    private hotItemChildEntity hotItem;

    @Expose
    @SerializedName("cpsInfoEntity")
    private CpsInfoEntity cpsInfoEntity;

    @Expose
    @SerializedName("isJumpBaichuan")
    private int isJumpBaichuan;

    @Expose
    @SerializedName("tabs")
    private List<String> tabs;

    @Expose
    @SerializedName("icon")
    private String icon;

    @Expose
    @SerializedName("nick")
    private String nick;

    @Expose
    @SerializedName("content")
    private String content;

    @Expose
    @SerializedName("publishTime")
    private String publishTime;

    /**
     * shareCount is a string, so Gson keeps the server text; a JSON 15 becomes "15".
     */
    @Expose
    @SerializedName("shareCount")
    private String shareCount;

    @Expose
    @SerializedName("bounty")
    private BountyBean bounty;

    @Expose
    @SerializedName("videoList")
    private List<String> videoList;

    @Expose
    @SerializedName("video")
    private String video;

    @Expose
    @SerializedName("videoCoverImg")
    private String videoCoverImg;

    @Expose
    @SerializedName("videoImage")
    private String videoImage;

    /**
     * videoWidth and videoHeight are 0 when absent, so code computing a ratio from them must guard
     * against zero.
     */
    @Expose
    @SerializedName("videoWidth")
    private int videoWidth;

    @Expose
    @SerializedName("videoHeight")
    private int videoHeight;

    @Expose
    @SerializedName("youxuanImage")
    private List<ImageItemBean> youxuanImage;

    @Expose
    @SerializedName("zyItem")
    private ZoneGoodsItemChildEntity zyItem;

    @Expose
    @SerializedName("zyActivity")
    private ZoneGoodsItemChildEntity zyActivity;

    @Expose
    @SerializedName("comments")
    private List<CommentsBean> comments;

    /**
     * unfold is parsed from the key of the same name, and setUnfold lets callers flip it
     * afterwards, so the server value is only the starting state.
     */
    @Expose
    @SerializedName("unfold")
    private boolean unfold;

    @Expose
    @SerializedName("goodsList")
    private List<ZoneSlideItemEntity> goodsList;

    @Expose
    @SerializedName("id")
    private String id;

    public int getGoodsType() {
        return goodsType;
    }

    public long getLeastTime() {
        return leastTime;
    }

    public List<ImageItemBean> getImages() {
        return images;
    }

    /**
     * Replacing images swaps only this list reference; youxuanImage comes from a separate key and
     * is not affected.
     */
    public void setImages(List<ImageItemBean> images) {
        this.images = images;
    }

    public int getIsValid() {
        return isValid;
    }

    public ZoneGoodsItemChildEntity getGoodsItem() {
        return goodsItem;
    }

    public String getPrice() {
        return price;
    }

    public hotItemChildEntity getHotItem() {
        return hotItem;
    }

    public CpsInfoEntity getCpsInfoEntity() {
        return cpsInfoEntity;
    }

    public int getIsJumpBaichuan() {
        return isJumpBaichuan;
    }

    public List<String> getTabs() {
        return tabs;
    }

    public String getIcon() {
        return icon;
    }

    public String getNick() {
        return nick;
    }

    public String getContent() {
        return content;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getShareCount() {
        return shareCount;
    }

    public BountyBean getBounty() {
        return bounty;
    }

    public List<String> getVideoList() {
        return videoList;
    }

    public String getVideo() {
        return video;
    }

    /**
     * setVideo replaces only video; videoList, videoCoverImg and videoImage keep their parsed
     * values.
     */
    public void setVideo(String video) {
        this.video = video;
    }

    public String getVideoCoverImg() {
        return videoCoverImg;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public List<ImageItemBean> getYouxuanImage() {
        return youxuanImage;
    }

    public ZoneGoodsItemChildEntity getZyItem() {
        return zyItem;
    }

    public ZoneGoodsItemChildEntity getZyActivity() {
        return zyActivity;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    public boolean isUnfold() {
        return unfold;
    }

    public void setUnfold(boolean unfold) {
        this.unfold = unfold;
    }

    public List<ZoneSlideItemEntity> getGoodsList() {
        return goodsList;
    }

    public String getId() {
        return id;
    }

    public static class GoodsItem implements Serializable {
    }
}
