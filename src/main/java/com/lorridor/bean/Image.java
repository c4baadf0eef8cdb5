/*
 * Holds one image description that Gson decodes from JSON: a link, several source strings, integer
 * width and height, and a GIF flag, each bound to a key. The accessors only read and write fields,
 * and toString prints a short summary.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Image implements Serializable {
    @Expose
    @SerializedName("link")
    String link;
    /**
     * Read from "h". It is 0 when the key is missing, so a height-to-width ratio computed from it
     * comes out 0 rather than failing.
     */
    @Expose
    @SerializedName("h")
    private int h;
    @Expose
    @SerializedName("src")
    private String src;
    @Expose
    @SerializedName("dSrc")
    private String dSrc;
    @Expose
    @SerializedName("w")
    private int w;
    @Expose
    @SerializedName("oSrc")
    private String oSrc;
    /**
     * A JSON boolean that defaults to false when missing. Its getter is isGif() and its setter is
     * setIsGif().
     */
    @Expose
    @SerializedName("isGif")
    private boolean isGif;
    @Expose
    @SerializedName("gifSrc")
    private String gifSrc;


    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
    public int getH() {
        return h;
    }

    public void setH(int h) {
        this.h = h;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    /**
     * The accessor names keep the lower-case d of the field dSrc, giving getdSrc and setdSrc. The
     * same pattern is used for oSrc.
     */
    public String getdSrc() {
        return dSrc;
    }

    public void setdSrc(String dSrc) {
        this.dSrc = dSrc;
    }

    public int getW() {
        return w;
    }

    public void setW(int w) {
        this.w = w;
    }

    public String getoSrc() {
        return oSrc;
    }

    public void setoSrc(String oSrc) {
        this.oSrc = oSrc;
    }

    public boolean isGif() {
        return isGif;
    }

    public void setIsGif(boolean isGif) {
        this.isGif = isGif;
    }

    public String getGifSrc() {
        return gifSrc;
    }

    public void setGifSrc(String gifSrc) {
        this.gifSrc = gifSrc;
    }

    /**
     * Prints only h, src and w. For h=300, src="a.png" and w=400 it returns Image{h=300,
     * src='a.png', w=400}, and link, dSrc, oSrc, gifSrc and isGif are left out.
     */
    @Override
    public String toString() {
        return "Image{" +
                "h=" + h +
                ", src='" + src + '\'' +
                ", w=" + w +
                '}';
    }
}
