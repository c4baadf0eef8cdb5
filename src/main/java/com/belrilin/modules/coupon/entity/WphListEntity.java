/*
 * Gson fills this from a JSON object holding an end flag under "isEnd", a string "wp" and an item
 * array. Gson sets the fields directly, so the accessor names don't affect parsing.
 */
package com.belrilin.modules.coupon.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WphListEntity implements Serializable
{
    @SerializedName("isEnd")
    @Expose
    boolean isEnd;
    @SerializedName("wp")
    @Expose
    String wp;
    /**
     * The JSON key is "items", not "list". A missing key leaves the list null.
     */
    @SerializedName("items")
    @Expose
    List<WphItemEntity> list;

    public boolean isEnd()
    {
        return isEnd;
    }

    public void setEnd(boolean end)
    {
        isEnd = end;
    }

    public String getWp()
    {
        return wp;
    }

    public void setWp(String wp)
    {
        this.wp = wp;
    }

    public List<WphItemEntity> getList()
    {
        return list;
    }

    public void setList(List<WphItemEntity> list)
    {
        this.list = list;
    }
}
