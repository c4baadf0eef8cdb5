/*
 * Gson fills one list of SearchWord objects from the key hotWords; the getter returns null when
 * that key is missing.
 */
package com.lorridor.network.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorridor.bean.SearchWord;
import java.io.Serializable;
import java.util.List;

public class SearchHotWorldsResp implements Serializable {
    @Expose
    @SerializedName("hotWords")
    private List<SearchWord> hotWords;

    public List<SearchWord> getHotWords() {
        return hotWords;
    }
}
