/*
 * Holds one JSON object's "image" and "str" text values, read-only; either one is null when its
 * key is missing.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class UserList implements Serializable {
    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("str")
    private String str;

    public String getImage() {
        return image;
    }

    public String getStr() {
        return str;
    }
}
