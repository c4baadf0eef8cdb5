package com.belrilin.modules.fx.v2.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * One filter of the order and overview configuration: its name, the query parameter it sets and its options.
 */
public class ConfigFilterBean implements Serializable {
    @SerializedName("filterName")
    String filterName;

    @SerializedName("queryName")
    String queryName;

    @SerializedName("options")
    List<ConfigOptionBean> options;


    public ConfigFilterBean(String filterName, String queryName, List<ConfigOptionBean> options) {
        this.filterName = filterName;
        this.queryName = queryName;
        this.options = options;
    }

    public String getFilterName() {
        return filterName;
    }

    public String getQueryName() {
        return queryName;
    }

    public List<ConfigOptionBean> getOptions() {
        return options;
    }
}
