/*
 * Holds style values read by Gson: an int flag, colour strings, image strings and a nested
 * ShapeEntity parsed from the "bgInfo" object. Missing keys leave strings and the shape null and
 * the flag 0, so callers must handle null before use.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belrilin.entity.ShapeEntity;

import java.io.Serializable;

public class PreStyleBean implements Serializable{

    @Expose
    @SerializedName("isPre")
    int isPre;

    @Expose
    @SerializedName("backgroundColor")
    String backgroundColor;

    @Expose
    @SerializedName("channelTextColor")
    String channelTextColor;

    /**
     * The "bgInfo" object is parsed into ShapeEntity, whose own fields decide how its keys map; it
     * stays null if the key is absent.
     */
    @Expose
    @SerializedName("bgInfo")
    ShapeEntity shapeEntity;

    /**
     * The key "menuTabTextColor" is stored in menuTextColor; the getter is getMenuTabTextColor
     * while the setter is setMenuTextColor, so tools that pair accessors by name see two separate
     * properties.
     */
    @Expose
    @SerializedName("menuTabTextColor")
    String menuTextColor;

    @Expose
    @SerializedName("topImg")
    String topImg;  //活动图片

    @Expose
    @SerializedName("bottomImg")
    String bottomImg;  //活动图片


    @Expose
    @SerializedName("channelBackImg")
    String channelBackImg;//频道标题背景

    public String getMenuTabTextColor() {
        return menuTextColor;
    }

    public void setMenuTextColor(String menuTextColor) {
        this.menuTextColor = menuTextColor;
    }

    public String getTopImg() {
        return topImg;
    }

    public void setTopImg(String topImg) {
        this.topImg = topImg;
    }

    public String getBottomImg() {
        return bottomImg;
    }

    public void setBottomImg(String bottomImg) {
        this.bottomImg = bottomImg;
    }

    public ShapeEntity getShapeEntity() {
        return shapeEntity;
    }

    public void setShapeEntity(ShapeEntity shapeEntity) {
        this.shapeEntity = shapeEntity;
    }

    public int getIsPre() {
        return isPre;
    }

    public void setIsPre(int isPre) {
        this.isPre = isPre;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getChannelTextColor() {
        return channelTextColor;
    }

    public void setChannelTextColor(String channelTextColor) {
        this.channelTextColor = channelTextColor;
    }

    public String getChannelBackImg() {
        return channelBackImg;
    }

    public void setChannelBackImg(String channelBackImg) {
        this.channelBackImg = channelBackImg;
    }
}
