/*
 * Gson fills the shop id, title, cover image and tag list through @Expose fields, and only getters
 * reach them.
 */
package com.belrilin.modules.zy.entity;

import com.google.gson.annotations.Expose;

import java.util.List;
import java.io.Serializable;

/**
 * One brand (activity) in a brand list or search result.
 */
public class FilterShopItemEntity implements Serializable {
    @Expose
    private String shopId;
    @Expose
    private String title;
    @Expose
    private String coverImage;
    /**
     * A list here, unlike the single tag object in ActCatListEntity; a missing key leaves null,
     * not an empty list.
     */
    @Expose
    private List<TextShapeEntity> shapeTags;

    public String getShopId() {
        return shopId;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public List<TextShapeEntity> getShapeTags() {
        return shapeTags;
    }
}
