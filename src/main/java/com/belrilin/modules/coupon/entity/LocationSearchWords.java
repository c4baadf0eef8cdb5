/*
 * Holds a list of CityInfoEntity values; the field has no Gson annotations, so a Gson that
 * requires @Expose skips it.
 */
package com.belrilin.modules.coupon.entity;

import com.belrilin.modules.coupon.entity.meituan.CityInfoEntity;

import java.io.Serializable;
import java.util.List;

public class LocationSearchWords implements Serializable{
    List<CityInfoEntity> list;

    public List<CityInfoEntity> getList() {
        return list;
    }

    public void setList(List<CityInfoEntity> list) {
        this.list = list;
    }
}
