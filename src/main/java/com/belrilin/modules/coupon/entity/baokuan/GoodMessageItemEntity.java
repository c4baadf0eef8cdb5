/*
 * Message row parsed by Gson with one shape for every kind: text, head icon, image addresses,
 * pixel size and video fields sit side by side, and type tells which of them apply.
 */
package com.belrilin.modules.coupon.entity.baokuan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A chat-room message: type 2 is a video (videoUrl, videoCoverimg), else text (str) or image.
 */
public class GoodMessageItemEntity implements Serializable {

    /**
     * An absent key gives 0, which the class note places among the non-video kinds.
     */
    @Expose
    @SerializedName("type")
    int type;
    @Expose
    @SerializedName("str")
    String str;
    @Expose
    @SerializedName("headIcon")
    String headIcon;
    @Expose
    @SerializedName("imageUrl")
    String imageUrl;
    /**
     * smallImg is read separately from imageUrl; neither is filled from the other.
     */
    @Expose
    @SerializedName("smallImg")
    String smallImg;
    /**
     * width and height default to 0 when missing, so an aspect ratio such as width / height must
     * guard against dividing by 0.
     */
    @Expose
    @SerializedName("width")
    int width;
    @Expose
    @SerializedName("height")
    int height;
    @Expose
    @SerializedName("videoUrl")
    String videoUrl;
    @Expose
    @SerializedName("videoCoverimg")
    String videoCoverimg;

    public int getType() {
        return type;
    }

    public String getStr() {
        return str;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSmallImg() {
        return smallImg;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoCoverimg() {
        return videoCoverimg;
    }
}
