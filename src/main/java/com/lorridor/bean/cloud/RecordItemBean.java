/*
 * Read-only holder for one JSON record: four text values and an integer status, each filled by
 * Gson under its serialized name.
 */
package com.lorridor.bean.cloud;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class RecordItemBean implements Serializable {
    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("num")
    private String num;

    @Expose
    @SerializedName("time")
    private String time;

    /**
     * A missing "status" reads as 0, so 0 cannot be told apart from an absent key.
     */
    @Expose
    @SerializedName("status")
    private int status;

    @Expose
    @SerializedName("battle")
    private String battle;

    public String getTitle() {
        return title;
    }

    public String getNum() {
        return num;
    }

    public String getTime() {
        return time;
    }

    public int getStatus() {
        return status;
    }

    public String getBattle() {
        return battle;
    }
}
