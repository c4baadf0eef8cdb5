/*
 * Holds two string lists from JSON, "cacheList" and "interceptorList". Either is null when its key
 * is missing, and the getters return the held lists, not copies.
 */
package com.lorridor.common.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ApiConfig implements Serializable {
    @Expose
    @SerializedName("cacheList")
    private List<String> cacheList;

    @Expose
    @SerializedName("interceptorList")
    private List<String> interceptorList;

    public List<String> getCacheList() {
        return cacheList;
    }

    public List<String> getInterceptorList() {
        return interceptorList;
    }
}
