/*
 * Gson-mapped holder for three int cache settings, read from the JSON keys openCache, useCache and
 * cacheTime, with plain getters and setters. A key missing from the JSON leaves its field at 0.
 * Serializable allows Java serialization of the whole object.
 */
package com.belrilin.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApiCache implements Serializable {

    @Expose
    @SerializedName("openCache")
    int openCache; //是否开启缓存功能
    @Expose
    @SerializedName("useCache")
    int useCache;  //是否使用缓存
    @Expose
    @SerializedName("cacheTime")
    int cacheTime; //缓存时间

    public int getOpenCache() {
        return openCache;
    }

    public void setOpenCache(int openCache) {
        this.openCache = openCache;
    }

    public int getUseCache() {
        return useCache;
    }

    public void setUseCache(int useCache) {
        this.useCache = useCache;
    }

    public int getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(int cacheTime) {
        this.cacheTime = cacheTime;
    }
}
