/*
 * Gson fills a key string and a list of keyword strings from keyWords; either is null when its key
 * is absent.
 */
package com.lorridor.network.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class SearchSuggestKeyWordsResp implements Serializable {
    @Expose
    @SerializedName("key")
    private String key;

    @Expose
    @SerializedName("keyWords")
    private List<String> keyWords;

    public String getKey() {
        return key;
    }

    public List<String> getKeyWords() {
        return keyWords;
    }
}
