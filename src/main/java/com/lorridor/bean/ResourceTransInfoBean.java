/*
 * Carries three strings read by Gson from the "shareText", "link" and "shareUrl" keys, with a
 * getter and setter for each and no other logic.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 获取交换码实体
 */
public class ResourceTransInfoBean implements Serializable {

    /**
     * No defaults are set, so each field stays null when its key is missing from the JSON.
     */
    @SerializedName(value = "shareText")
    @Expose
    private String shareText;

    @SerializedName(value = "link")
    @Expose
    private String link;

    @SerializedName(value = "shareUrl")
    @Expose
    private String shareUrl;


    public void setShareText(String shareText){
        this.shareText = shareText;
    }

    public String getShareText(){
        return this.shareText;
    }


    public void setShareUrl(String shareUrl){
        this.shareUrl = shareUrl;
    }

    public String getLink(){
        return this.link;
    }

    public String getShareUrl(){
        return this.shareUrl;
    }

    public void setLink(String link){
        this.link = link;
    }
}
