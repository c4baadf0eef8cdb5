/*
 * A tag entry with id, name, title, type, image, status and value fields plus a list of MoreMenu
 * entries, parsed by Gson. name, title, type and value have setters, so code can rename or retype
 * a tag after parsing. id, image, list and status stay as parsed.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class TagBar implements Serializable {
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("type")
    private int type;

    @Expose
    @SerializedName("image")
    private String image;

    /**
     * Each element uses MoreMenu's mapping. The getter returns the stored list itself, so edits
     * made through it change this tag.
     */
    @Expose
    @SerializedName("list")
    private List<MoreMenu> list;

    @Expose
    @SerializedName("status")
    private int status;

    /**
     * value is a string kept apart from the int status, and neither is derived from the other.
     */
    @Expose
    @SerializedName("value")
    private String value;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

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

    public String getImage() {
        return image;
    }

    public List<MoreMenu> getList() {
        return list;
    }

    public int getStatus() {
        return status;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
