/*
 * Gson fills one list of ShopCategory entries from the key list, leaving it null when the key is
 * absent.
 */
package com.lorridor.network.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorridor.bean.ShopCategory;
import java.io.Serializable;
import java.util.List;

public class ShopCategoryResp implements Serializable {
    @Expose
    @SerializedName("list")
    private List<ShopCategory> list;

    public List<ShopCategory> getList() {
        return list;
    }
}
