/*
 * Models a detail record that Gson parses from JSON: video, title, share and tip strings, a like
 * flag, a bounty object, one goods item and a list of message items. @SerializedName binds each
 * field to a JSON key, and Gson writes the fields directly, so the getters and setters serve only
 * the calling code. @Expose takes effect only when the Gson instance is built with
 * excludeFieldsWithoutExposeAnnotation.
 */
package com.belrilin.modules.coupon.entity.baokuan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorridor.bean.BountyBean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes the bounty, the goods item and the list elements,
 * so it throws NotSerializableException if any of those types is not Serializable.
 */
public class BaoKuanDetailEntity implements Serializable
{
    @SerializedName("bounty")
    @Expose
    BountyBean bounty;
    @SerializedName("activityId")
    @Expose
    String activityId;
    @SerializedName("itemId")
    @Expose
    String itemId;
    @SerializedName("goodSource")
    @Expose
    String goodSource;
    @SerializedName("videoUrl")
    @Expose
    String videoUrl;
    @SerializedName("videoCoverImg")
    @Expose
    String videoCoverImg;
    @SerializedName("title")
    @Expose
    String title;
    /**
     * Kept as a String, so whatever text the JSON holds passes through unchanged, and callers must
     * parse it themselves to calculate with it.
     */
    @SerializedName("watchCount")
    @Expose
    String watchCount;
    /**
     * The JSON key is "isPraise" while the field and accessors say isLike. The field can be
     * renamed without breaking parsing as long as the annotation value stays. A missing key leaves
     * 0.
     */
    @SerializedName("isPraise")
    @Expose
    int isLike;
    @SerializedName("id")
    @Expose
    String id;
    @SerializedName("shareText")
    @Expose
    String shareText;
    @SerializedName("shareLink")
    @Expose
    String shareLink;
    @SerializedName("tip")
    @Expose
    String tip;
    /**
     * The key is "goodItem" but the field is goodsItem. The annotation, not the field name,
     * decides the match.
     */
    @SerializedName("goodItem")
    @Expose
    BaoKuanGoodsItemEntity goodsItem;
    /**
     * This stays null, not empty, when the JSON has no "list" key.
     */
    @SerializedName("list")
    @Expose
    List<GoodMessageItemEntity> list;

    public BountyBean getBounty()
    {
        return bounty;
    }

    public void setBounty(BountyBean bounty)
    {
        this.bounty = bounty;
    }

    public String getActivityId()
    {
        return activityId;
    }

    public void setActivityId(String activityId)
    {
        this.activityId = activityId;
    }

    public String getItemId()
    {
        return itemId;
    }

    public void setItemId(String itemId)
    {
        this.itemId = itemId;
    }

    public String getGoodSource()
    {
        return goodSource;
    }

    public void setGoodSource(String goodSource)
    {
        this.goodSource = goodSource;
    }

    public String getVideoUrl()
    {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl)
    {
        this.videoUrl = videoUrl;
    }

    public String getVideoCoverImg()
    {
        return videoCoverImg;
    }

    public void setVideoCoverImg(String videoCoverImg)
    {
        this.videoCoverImg = videoCoverImg;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getWatchCount()
    {
        return watchCount;
    }

    public void setWatchCount(String watchCount)
    {
        this.watchCount = watchCount;
    }

    public int getIsLike()
    {
        return isLike;
    }

    public void setIsLike(int isLike)
    {
        this.isLike = isLike;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }


    public String getShareText()
    {
        return shareText;
    }

    public void setShareText(String shareText)
    {
        this.shareText = shareText;
    }

    public String getShareLink()
    {
        return shareLink;
    }

    public void setShareLink(String shareLink)
    {
        this.shareLink = shareLink;
    }

    public String getTip()
    {
        return tip;
    }

    public void setTip(String tip)
    {
        this.tip = tip;
    }

    public BaoKuanGoodsItemEntity getGoodsItem()
    {
        return goodsItem;
    }

    public void setGoodsItem(BaoKuanGoodsItemEntity goodsItem)
    {
        this.goodsItem = goodsItem;
    }

    public List<GoodMessageItemEntity> getList()
    {
        return list;
    }

    public void setList(List<GoodMessageItemEntity> list)
    {
        this.list = list;
    }
}
