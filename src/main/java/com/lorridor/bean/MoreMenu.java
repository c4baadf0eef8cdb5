/*
 * One menu entry with name, image and cid strings, filled by Gson. TagBar holds a list of these
 * under its list key.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class MoreMenu implements Serializable {
    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("cid")
    private String cid;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getCid() {
        return cid;
    }
}
