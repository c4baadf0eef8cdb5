package com.lorridor.bean.refuel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class MyOrderRefuleBean implements Serializable {
    @Expose
    @SerializedName("items")
    private List<String> items;

    @Expose
    @SerializedName("isEnd")
    private boolean isEnd;

    @Expose
    @SerializedName("wp")
    private String wp;

    public List<String> getItems() {
        return items;
    }

    public boolean isIsEnd() {
        return isEnd;
    }

    public String getWp() {
        return wp;
    }
}
