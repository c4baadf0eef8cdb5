/*
 * Holds count, img, type, title and msg, filled by Gson. Every field except count has a setter, so
 * the object can be adjusted or built up in code after parsing.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ShareWInBean implements Serializable {
    /**
     * With no setter, count keeps its parsed value, or 0 when the key is absent, for the object's
     * whole life.
     */
    @Expose
    @SerializedName("count")
    private int count;

    @Expose
    @SerializedName("img")
    private String img;

    @Expose
    @SerializedName("type")
    private int type;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("msg")
    private String msg;

    public int getCount() {
        return count;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
