/*
 * Holds a list of CategoryBean with the wp string and the isEnd flag, all private and read through
 * getters. ZyCategoryBeanListEntity inherits this whole shape.
 */
package com.belrilin.modules.zy.entity;

import com.google.gson.annotations.Expose;

import com.velvovan.bean.CategoryBean;
import java.util.List;
import java.io.Serializable;

/**
 * Category list: cid and title of each category.
 */
public class CategoryListEntity implements Serializable {
    @Expose
    private List<CategoryBean> list;
    @Expose
    private String wp;
    @Expose
    private boolean isEnd;

    public List<CategoryBean> getList() {
        return list;
    }

    public String getWp() {
        return wp;
    }

    public boolean isEnd() {
        return isEnd;
    }
}
