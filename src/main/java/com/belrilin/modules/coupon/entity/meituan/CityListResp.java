/*
 * Gson binds the JSON "list" array to a list of CityInfoEntity, which is left null when the key is
 * missing. Gson ignores any other keys in the object.
 */
package com.belrilin.modules.coupon.entity.meituan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CityListResp implements Serializable {
    @Expose
    @SerializedName("list")
    List<CityInfoEntity> list;

    public List<CityInfoEntity> getList() {
        return list;
    }

    public void setList(List<CityInfoEntity> list) {
        this.list = list;
    }
}
