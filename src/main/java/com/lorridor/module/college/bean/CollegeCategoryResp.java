/*
 * Gson model of the college category list, where each entry pairs a cid with a display name; only
 * @Expose fields are mapped when Gson requires that annotation.
 */
package com.lorridor.module.college.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class CollegeCategoryResp implements Serializable {
    @Expose
    @SerializedName("list")
    private List<CategoryItem> list;

    public List<CategoryItem> getList() {
        return list;
    }

    public static class CategoryItem implements Serializable {
        @Expose
        @SerializedName("cid")
        private String cid;

        @Expose
        @SerializedName("name")
        private String name;

        public String getCid() {
            return cid;
        }

        public String getName() {
            return name;
        }
    }
}
