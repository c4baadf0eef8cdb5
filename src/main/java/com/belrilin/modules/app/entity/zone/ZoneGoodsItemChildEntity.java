/*
 * One goods card of a zone item, filled by Gson and Serializable so it can be passed between
 * screens. itemId and activityId are Strings, like the arguments of EventShareZone's goods
 * constructor, so they can be handed on as they are. price stays text, so no rounding or currency
 * formatting happens here. The int codes goodSource, goodsType and isValid are read from JSON
 * without any range check.
 */
package com.belrilin.modules.app.entity.zone;

import com.google.gson.annotations.Expose;
import java.io.Serializable;
import java.util.List;

public class ZoneGoodsItemChildEntity implements Serializable {

    @Expose
    private String itemId;
    @Expose
    private String activityId;
    @Expose
    private String title;
    @Expose
    private String image;
    @Expose
    private String icon;
    @Expose
    private String price;
    @Expose
    private String link;
    @Expose
    private int goodSource;
    @Expose
    private int goodsType;
    /**
     * An int flag rather than a boolean, so Gson accepts 0 or 1 from the JSON and keeps any other
     * number as it is.
     */
    @Expose
    private int isValid;
    /**
     * Null when the JSON has no tags key; an empty JSON array gives an empty list.
     */
    @Expose
    private List<String> tags;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getGoodSource() {
        return goodSource;
    }

    public void setGoodSource(int goodSource) {
        this.goodSource = goodSource;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public int getIsValid() {
        return isValid;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
