/*
 * Holds a category page's banners and category tags, filled by Gson from the "banners" and
 * "categories" keys. Both getters return the stored lists as they are, or null when the key was
 * absent, and the setters replace them outright.
 */
package com.belrilin.modules.app.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorridor.bean.TagBar;
import com.lorridor.network.bean.MiddleDetialResp;

import java.io.Serializable;
import java.util.List;

public class SuningCategoryEntity implements Serializable {


    @Expose
    @SerializedName("banners")
    List<MiddleDetialResp> banners;

    @Expose
    @SerializedName("categories")
    List<TagBar> categories;

    public List<MiddleDetialResp> getBanners() {
        return banners;
    }

    public List<TagBar> getCategories() {
        return categories;
    }

    public void setBanners(List<MiddleDetialResp> banners) {
        this.banners = banners;
    }

    public void setCategories(List<TagBar> categories) {
        this.categories = categories;
    }
}
