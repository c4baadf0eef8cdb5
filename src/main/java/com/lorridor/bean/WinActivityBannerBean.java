/*
 * Holds three BannerInfo values that Gson fills from the JSON keys searchResult, search and
 * personal, each with a plain getter and setter; the empty constructor lets Gson create the object
 * before it sets the fields.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WinActivityBannerBean implements Serializable {

    @SerializedName("searchResult")
    @Expose
    BannerInfo searchResult;

    @SerializedName("search")
    @Expose
    BannerInfo search;

    @SerializedName("personal")
    @Expose
    BannerInfo personal;

    public WinActivityBannerBean() {
    }

    public BannerInfo getSearchResult() {
        return searchResult;
    }

    public void setSearchResult(BannerInfo searchResult) {
        this.searchResult = searchResult;
    }

    public BannerInfo getSearch() {
        return search;
    }

    public void setSearch(BannerInfo search) {
        this.search = search;
    }

    public BannerInfo getPersonal() {
        return personal;
    }

    public void setPersonal(BannerInfo personal) {
        this.personal = personal;
    }
}
