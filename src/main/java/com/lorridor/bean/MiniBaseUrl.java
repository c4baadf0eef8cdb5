/*
 * Pairs a code string with a list of ImageDoc entries, filled by Gson from "code" and "urls"; the
 * list is null, not empty, when the key is missing.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MiniBaseUrl implements Serializable{

    @SerializedName("code")
    @Expose
    String code;

    @SerializedName("urls")
    @Expose
    private List<ImageDoc> urls;


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<ImageDoc> getUrls() {
        return urls;
    }

    public void setUrls(List<ImageDoc> urls) {
        this.urls = urls;
    }
}
