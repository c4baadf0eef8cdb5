/*
 * Top-level category with a display name and its children, parsed by Gson in one pass; the
 * children are ChildCategoryEntity rows.
 */
package com.belrilin.modules.coupon.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class LifeCategoryEntity implements Serializable {

    @Expose
    @SerializedName("categoryName")
    String categoryName;
    /**
     * Null when the key is missing, so any loop over it must check first.
     */
    @Expose
    @SerializedName("childCategorys")
    List<ChildCategoryEntity> childCategorys;

    public String getCategoryName() {
        return categoryName;
    }

    public List<ChildCategoryEntity> getChildCategorys() {
        return childCategorys;
    }
}
