/*
 * Holds one page of CourseBean entries with a long updated value, the isEnd flag and the wp
 * string; Gson fills it and it has getters only.
 */
package com.lorridor.network.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorridor.bean.CourseBean;
import java.io.Serializable;
import java.util.List;

public class CourseResp implements Serializable {
    /**
     * A long that reads 0 when absent, so a missing value looks the same as zero.
     */
    @Expose
    @SerializedName("updated")
    private long updated;

    @Expose
    @SerializedName("list")
    private List<CourseBean> list;

    /**
     * Maps the JSON key isEnd and reads false when it is missing.
     */
    @Expose
    @SerializedName("isEnd")
    private boolean end;

    @Expose
    @SerializedName("wp")
    private String wp;

    public long getUpdated() {
        return updated;
    }

    public List<CourseBean> getList() {
        return list;
    }

    public boolean isEnd() {
        return end;
    }

    public String getWp() {
        return wp;
    }
}
