/*
 * Holds one url read by Gson; with only a getter and no setter, the value can be set only through
 * reflection.
 */
package com.belrilin.modules.app.entity.zone;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class hotItemChildEntity implements Serializable {
    @Expose
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
