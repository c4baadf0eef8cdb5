/*
 * Holds one image entry that Gson decodes from JSON, pairing a small and a large image with size,
 * price, validity and link data. Each field is bound to a key by @SerializedName and kept by
 * @Expose, and some Java names differ from those keys. The class has only plain accessors.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImageItemBean implements Serializable {
    @Expose
    @SerializedName("smallImg")
    String smallImg;
    /**
     * Filled from "niceImg" and returned by getBigImage.
     */
    @Expose
    @SerializedName("niceImg")
    String bigImage;
    @Expose
    @SerializedName("comment")
    String comment;
    /**
     * Filled from "w", while height below comes from "h". Both stay 0 when missing.
     */
    @Expose
    @SerializedName("w")
    int width;
    @Expose
    @SerializedName("h")
    int height;
    @Expose
    @SerializedName("itemId")
    String itemId;
    /**
     * Filled from the "activityId" key, but the field and its accessors use the spelling
     * adtivityId, so the getter is getAdtivityId.
     */
    @Expose
    @SerializedName("activityId")
    String adtivityId;
    /**
     * Kept as text, so Gson stores a JSON number such as 9.9 as "9.9", and any arithmetic needs a
     * parse first.
     */
    @Expose
    @SerializedName("price")
    String price;
    /**
     * An int that is 0 when the key is missing.
     */
    @Expose
    @SerializedName("isValid")
    int isValid;
    @Expose
    @SerializedName("link")
    String link;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
    public String getBigImage() {
        return bigImage;
    }

    public void setBigImage(String bigImage) {
        this.bigImage = bigImage;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    /**
     * Returns the value read from "activityId".
     */
    public String getAdtivityId() {
        return adtivityId;
    }

    public void setAdtivityId(String adtivityId) {
        this.adtivityId = adtivityId;
    }

    public String getSmallImg() {
        return smallImg;
    }

    public void setSmallImg(String smallImg) {
        this.smallImg = smallImg;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getIsValid() {
        return isValid;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

}
