/*
 * A tab entry parsed by Gson that carries display, link, share and flag values, plus a list of
 * further Double11Tab entries, so one JSON response can nest tabs to any depth. needAuth, isShow,
 * shareRequest and level are read as ints and rate as a float. Every getter returns the parsed
 * value without checks or conversion.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class Double11Tab implements Serializable {
    @Expose
    @SerializedName("img")
    private String img;

    @Expose
    @SerializedName("needAuth")
    private int needAuth;

    @Expose
    @SerializedName("link")
    private String link;

    @Expose
    @SerializedName("cpsId")
    private String cpsId;

    @Expose
    @SerializedName("linkParams")
    private String linkParams;

    @Expose
    @SerializedName("shareImage")
    private String shareImage;

    @Expose
    @SerializedName("shareText")
    private String shareText;

    @Expose
    @SerializedName("shareRequest")
    private int shareRequest;

    /**
     * Gson matches this key exactly as written, isAddParamrter. Any other spelling in the JSON is
     * ignored, and the field stays 0.
     */
    @Expose
    @SerializedName("isAddParamrter")
    private int isAddParamrter;

    @Expose
    @SerializedName("isShow")
    private int isShow;

    /**
     * A JSON value such as 0.5 is stored as 0.5f. A float keeps only about seven significant
     * digits.
     */
    @Expose
    @SerializedName("rate")
    private float rate;

    /**
     * Each child is parsed with this same mapping. A tab whose JSON lacks the key has null here,
     * which is where a caller walking the tree must stop.
     */
    @Expose
    @SerializedName("list")
    private List<Double11Tab> list;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("level")
    private int level;

    public String getImg() {
        return img;
    }

    public int getNeedAuth() {
        return needAuth;
    }

    public String getLink() {
        return link;
    }

    public String getCpsId() {
        return cpsId;
    }

    public String getLinkParams() {
        return linkParams;
    }

    public String getShareImage() {
        return shareImage;
    }

    public String getShareText() {
        return shareText;
    }

    public int getShareRequest() {
        return shareRequest;
    }

    public int getIsAddParamrter() {
        return isAddParamrter;
    }

    public int getIsShow() {
        return isShow;
    }

    public float getRate() {
        return rate;
    }

    public List<Double11Tab> getList() {
        return list;
    }

    public String getType() {
        return type;
    }

    public int getLevel() {
        return level;
    }
}
