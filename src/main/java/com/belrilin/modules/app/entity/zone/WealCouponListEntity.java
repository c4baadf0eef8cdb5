/*
 * Maps the typeList key of a welfare-coupon response onto CategoryEntity tabs; the list is null,
 * not empty, when the key is missing.
 */
package com.belrilin.modules.app.entity.zone;

import com.google.gson.annotations.Expose;
import java.io.Serializable;
import java.util.List;

public class WealCouponListEntity implements Serializable {

    @Expose
    private List<CategoryEntity> typeList;

    public List<CategoryEntity> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<CategoryEntity> typeList) {
        this.typeList = typeList;
    }
}
