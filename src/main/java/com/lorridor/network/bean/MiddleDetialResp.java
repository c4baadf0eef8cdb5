/*
 * Gson fills one entry: a double ratio, two image strings, int flags for oauth and login, an id
 * and link parameters, share image and text, a share request flag, a link and a flag named
 * isAddParamrter. Only whRate has a setter, so it is the one value callers can change after
 * parsing.
 */
package com.lorridor.network.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class MiddleDetialResp implements Serializable {
    /**
     * whRate is a double, so a missing key leaves 0.0.
     */
    @Expose
    @SerializedName("whRate")
    private double whRate;

    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;

    /**
     * imageUrl and image are distinct keys, and each may be null independently of the other.
     */
    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("isOauth")
    private int isOauth;

    @Expose
    @SerializedName("isLogin")
    private int isLogin;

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

    @Expose
    @SerializedName("link")
    private String link;

    /**
     * The key spelling isAddParamrter must match the server exactly; any other spelling here would
     * leave the flag at 0.
     */
    @Expose
    @SerializedName("isAddParamrter")
    private int isAddParamrter;

    public double getWhRate() {
        return whRate;
    }

    public void setWhRate(double whRate) {
        this.whRate = whRate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImage() {
        return image;
    }

    public int getIsOauth() {
        return isOauth;
    }

    public int getIsLogin() {
        return isLogin;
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

    public String getLink() {
        return link;
    }

    public int getIsAddParamrter() {
        return isAddParamrter;
    }
}
