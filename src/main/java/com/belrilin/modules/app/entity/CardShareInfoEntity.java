/*
 * Data holder for one share payload: four strings that Gson maps by field name. Any key missing
 * from the response leaves its field null, so code that shows the share should expect a null image
 * or link.
 */
package com.belrilin.modules.app.entity;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

/**
 * A web-card share: image, title, link and description.
 */
public class CardShareInfoEntity implements Serializable {

    @Expose
    private String image;
    @Expose
    private String title;
    @Expose
    private String link;
    @Expose
    private String desc;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
