/*
 * Second-level category row with its own id, the id of its parent and a logo address, all strings
 * set by Gson; it has no name field.
 */
package com.belrilin.modules.coupon.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChildCategoryEntity implements Serializable {

    @Expose
    @SerializedName("id")
    String id;
    @Expose
    @SerializedName("parentId")
    String parentId;
    @Expose
    @SerializedName("categoryLogo")
    String categoryLogo;

    public String getId() {
        return id;
    }

    public String getParentId() {
        return parentId;
    }

    public String getCategoryLogo() {
        return categoryLogo;
    }
}
