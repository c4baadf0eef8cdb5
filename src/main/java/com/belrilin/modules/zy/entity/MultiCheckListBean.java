package com.belrilin.modules.zy.entity;

import java.util.List;
import java.io.Serializable;

/**
 * One shop group of a cart check, or one goods of it.
 */
public class MultiCheckListBean implements Serializable {
    private String title;
    private String coverImage;
    private String spec;
    private String price;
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
