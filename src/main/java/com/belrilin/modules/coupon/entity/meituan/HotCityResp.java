/*
 * Gson parses this from one JSON object holding two arrays with different element types.
 * "cityList" goes to list as CityFormatEntity items, and "hotCity" goes to hotCity as
 * CityInfoEntity items. Either list stays null if its key is absent.
 */
package com.belrilin.modules.coupon.entity.meituan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HotCityResp implements Serializable {
    @Expose
    @SerializedName("cityList")
    List<CityFormatEntity> list;

    @Expose
    @SerializedName("hotCity")
    List<CityInfoEntity> hotCity;
    public List<CityInfoEntity> getHotCity() {
        return hotCity;
    }

    public void setHotCity(List<CityInfoEntity> hotCity) {
        this.hotCity = hotCity;
    }

    public List<CityFormatEntity> getList() {
        return list;
    }

    public void setList(List<CityFormatEntity> list) {
        this.list = list;
    }

}
