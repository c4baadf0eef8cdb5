/*
 * Groups cities under a heading string: Gson fills type and the list of CityInfoEntity, and the
 * getters return them unchanged.
 */
package com.belrilin.modules.coupon.entity.meituan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Cities under one heading (a letter or "hot").
 */
public class CityFormatEntity implements Serializable {

    @Expose
    @SerializedName("type")
    String type;
    /**
     * Null, not empty, when the key is missing.
     */
    @Expose
    @SerializedName("list")
    List<CityInfoEntity> list;

    public String getType() {
        return type;
    }

    public List<CityInfoEntity> getList() {
        return list;
    }
}
