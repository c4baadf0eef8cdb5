package com.belrilin.modules.zy.entity;

import com.google.gson.annotations.Expose;

import java.util.List;
import java.io.Serializable;

/**
 * One category block of the hot-sale ranking on the self-run home.
 */
public class HotSaleTopCatEntity implements Serializable {
    @Expose
    private int cid;
    @Expose
    private String catName;
    @Expose
    private List<HotTopSaleItemEntity> list;

    public int getCid() {
        return cid;
    }

    public String getCatName() {
        return catName;
    }

    public List<HotTopSaleItemEntity> getList() {
        return list;
    }
}
