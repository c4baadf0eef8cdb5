package com.belrilin.modules.zy.entity;

import java.util.List;
import java.io.Serializable;

/**
 * One brand (activity) in a brand list or search result.
 */
public class FilterShopItemEntity implements Serializable {
    private String shopId;
    private String title;
    private String coverImage;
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
