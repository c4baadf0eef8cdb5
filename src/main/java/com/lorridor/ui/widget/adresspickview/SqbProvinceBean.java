package com.lorridor.ui.widget.adresspickview;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One region of the area tree: a province holds its cities, a city its districts.
 */
public class SqbProvinceBean implements Serializable {
    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("list")
    private List<SqbProvinceBean> list;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<SqbProvinceBean> getList() {
        return list;
    }
}
