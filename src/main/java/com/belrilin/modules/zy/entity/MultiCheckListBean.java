/*
 * All five fields are read-only once Gson fills them. The list holds CartGoodItemEntity items, so
 * the goods under a group are of a different type from this class.
 */
package com.belrilin.modules.zy.entity;

import com.google.gson.annotations.Expose;

import java.util.List;
import java.io.Serializable;

/**
 * One shop group of a cart check, or one goods of it.
 */
public class MultiCheckListBean implements Serializable {
    @Expose
    private String title;
    @Expose
    private String coverImage;
    @Expose
    private String spec;
    @Expose
    private String price;
    /**
     * A missing list key leaves null, so callers must check before iterating.
     */
    @Expose
    private List<CartGoodItemEntity> list;

    public String getTitle() {
        return title;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getSpec() {
        return spec;
    }

    public String getPrice() {
        return price;
    }

    public List<CartGoodItemEntity> getList() {
        return list;
    }
}
