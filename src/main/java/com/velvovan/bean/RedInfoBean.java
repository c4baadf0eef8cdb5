/*
 * Gson reads a red-item summary into it: a usable flag, a name, a description and a list of
 * ZyRedItemEntity entries.
 */
package com.velvovan.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belrilin.modules.zy.entity.ZyRedItemEntity;

import java.io.Serializable;
import java.util.List;

public class RedInfoBean implements Serializable {
    /**
     * "usable" lands in the int isHaveRed, "name" in key and "desc" in value, so getKey and
     * getValue return the name and the description.
     */
    @Expose
    @SerializedName("usable")
    int isHaveRed;
    @Expose
    @SerializedName("name")
    String key;
    @Expose
    @SerializedName("desc")
    String value;
    @Expose
    @SerializedName("list")
    List<ZyRedItemEntity> list;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getIsHaveRed() {
        return isHaveRed;
    }

    public void setIsHaveRed(int isHaveRed) {
        this.isHaveRed = isHaveRed;
    }

    public List<ZyRedItemEntity> getList() {
        return list;
    }

    public void setList(List<ZyRedItemEntity> list) {
        this.list = list;
    }
}
