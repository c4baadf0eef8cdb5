/*
 * Wraps one page of course entries together with the isEnd flag and the wp string sent with that
 * page; Gson fills it and it is read-only afterwards.
 */
package com.lorridor.module.college.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class CourseListResp implements Serializable {
    @Expose
    @SerializedName("list")
    private List<CourseItemBean> list;

    /**
     * The Java field is named end but reads the JSON key isEnd; a missing key leaves it false.
     */
    @Expose
    @SerializedName("isEnd")
    private boolean end;

    @Expose
    @SerializedName("wp")
    private String wp;

    public List<CourseItemBean> getList() {
        return list;
    }

    public boolean isEnd() {
        return end;
    }

    public String getWp() {
        return wp;
    }
}
