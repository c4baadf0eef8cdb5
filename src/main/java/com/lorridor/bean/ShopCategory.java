/*
 * A named category that holds a list of ShopCategoryItem entries, each parsed with that class's
 * mapping. The list is null when the key is missing.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ShopCategory implements Serializable {
    @Expose
    @SerializedName("list")
    private List<ShopCategoryItem> list;

    @Expose
    @SerializedName("name")
    private String name;

    public List<ShopCategoryItem> getList() {
        return list;
    }

    public String getName() {
        return name;
    }
}
