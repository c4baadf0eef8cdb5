/*
 * The same paging shape as ActCatListEntity and CategoryListEntity: a private list, the wp string
 * and the isEnd flag, filled by Gson and read through getters.
 */
package com.belrilin.modules.zy.entity;

import com.google.gson.annotations.Expose;

import java.util.List;
import java.io.Serializable;

/**
 * Page of the sales ranking of one category.
 */
public class TopListEntity implements Serializable {
    @Expose
    private List<TopListItemEntity> list;
    @Expose
    private String wp;
    @Expose
    private boolean isEnd;

    public List<TopListItemEntity> getList() {
        return list;
    }

    public String getWp() {
        return wp;
    }

    public boolean isEnd() {
        return isEnd;
    }
}
