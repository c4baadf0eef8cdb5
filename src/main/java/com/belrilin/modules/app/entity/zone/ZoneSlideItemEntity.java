/*
 * One slide item as Gson reads it: two ids, display texts, an image, an icon, a link and an
 * isValid flag. Every text field stays a String as received, feeText and tagText included, so the
 * class does no formatting, and any of them is null when the JSON omits its key.
 */
package com.belrilin.modules.app.entity.zone;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class ZoneSlideItemEntity implements Serializable {

    /**
     * id and itemId are separate keys; both are Strings, and Gson also reads a numeric JSON value
     * into them as text.
     */
    @Expose
    private String id;
    @Expose
    private String itemId;
    @Expose
    private String title;
    @Expose
    private String image;
    @Expose
    private String icon;
    /**
     * Button caption taken as sent; an absent key leaves it null, so the view must supply its own
     * fallback.
     */
    @Expose
    private String btnText;
    @Expose
    private String comment;
    @Expose
    private String feeText;
    @Expose
    private String tagText;
    @Expose
    private String link;
    /**
     * An int flag like the one in ZoneGoodsItemChildEntity; it is 0 when the key is absent.
     */
    @Expose
    private int isValid;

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

    public String getBtnText() {
        return btnText;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getFeeText() {
        return feeText;
    }

    public void setFeeText(String feeText) {
        this.feeText = feeText;
    }

    public String getTagText() {
        return tagText;
    }

    public void setTagText(String tagText) {
        this.tagText = tagText;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getIsValid() {
        return isValid;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }
}
