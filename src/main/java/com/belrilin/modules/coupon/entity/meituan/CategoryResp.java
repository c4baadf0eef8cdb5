/*
 * Gson binds the JSON "categoryList" and "districtList" arrays to two lists that share the element
 * type CategoryItemEntity, so both kinds of entry have the same fields. Either list is null when
 * its key is absent, and Java serialization writes both.
 */
package com.belrilin.modules.coupon.entity.meituan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CategoryResp implements Serializable {
    @Expose
    @SerializedName("categoryList")
    List<CategoryItemEntity> categoryList;
    @Expose
    @SerializedName("districtList")
    List<CategoryItemEntity> districtList;

    public List<CategoryItemEntity> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<CategoryItemEntity> categoryList) {
        this.categoryList = categoryList;
    }

    public List<CategoryItemEntity> getDistrictList() {
        return districtList;
    }

    public void setDistrictList(List<CategoryItemEntity> districtList) {
        this.districtList = districtList;
    }
}
