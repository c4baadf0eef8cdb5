/*
 * Category node with an int id, a name and child nodes of the same type, so a tree of any depth
 * comes from one JSON object.
 */
package com.belrilin.modules.coupon.entity.meituan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CategoryItemEntity implements Serializable {

    @Expose
    @SerializedName("cid")
    int cid;
    @Expose
    @SerializedName("name")
    String name;
    /**
     * Null for a node whose JSON has no list key.
     */
    @Expose
    @SerializedName("list")
    List<CategoryItemEntity> list;

    /**
     * Builds a node locally with no children; list stays null.
     */
    public CategoryItemEntity(int cid, String name) {
        this.cid = cid;
        this.name = name;
    }

    public int getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }

    public List<CategoryItemEntity> getList() {
        return list;
    }
}
