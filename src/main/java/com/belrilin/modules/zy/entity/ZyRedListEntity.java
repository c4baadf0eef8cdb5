/*
 * Holds one page of red items: ZyRedItemEntity rows in list, plus isEnd and the wp string, each
 * read by Gson from the key of the same name.
 */
package com.belrilin.modules.zy.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ZyRedListEntity implements Serializable{

    @Expose
    @SerializedName("wp")
    String wp;
    @Expose
    @SerializedName("isEnd")
    boolean isEnd;
    /**
     * Null when the response has no list key, so check it before iterating.
     */
    @Expose
    @SerializedName("list")
    List<ZyRedItemEntity> list;

    public String getWp() {
        return wp;
    }

    public void setWp(String wp) {
        this.wp = wp;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public List<ZyRedItemEntity> getList() {
        return list;
    }

    public void setList(List<ZyRedItemEntity> list) {
        this.list = list;
    }
}
