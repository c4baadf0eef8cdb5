/*
 * Carries a title and two tables of text cells, which Gson fills from the JSON keys named in
 * @SerializedName.
 */
package com.belrilin.modules.fx.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DayMonthOverViewDetailEntity implements Serializable{


    @SerializedName("estimate")
    List<List<String>> estimate;


    @SerializedName("title")
    String title;


    /**
     * Read from the JSON key "list", not "mine". Renaming the field keeps the mapping, but
     * changing the annotation moves it to another key.
     */
    @SerializedName("list")
    List<List<String>> mine;

    public List<List<String>> getEstimate() {
        return estimate;
    }

    public void setEstimate(List<List<String>> estimate) {
        this.estimate = estimate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<List<String>> getMine() {
        return mine;
    }

    public void setMine(List<List<String>> mine) {
        this.mine = mine;
    }
}
