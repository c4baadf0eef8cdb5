/*
 * Wraps the list decoded from the JSON key "list" and exposes it in Java under the name category;
 * LimitTimeIndexEntity reads the same element type from its own "category" key.
 */
package com.belrilin.modules.coupon.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LimitCategoryEntity implements Serializable {

    @Expose
    @SerializedName("list")
    List<LimitTabItemEntity> category;

    public List<LimitTabItemEntity> getCategory() {
        return category;
    }

    public void setCategory(List<LimitTabItemEntity> category) {
        this.category = category;
    }
}
