/*
 * Three string fields filled by Gson from "avatar", "id" and "isTop"; with no accessors, they are
 * reachable only from the same package or by reflection.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MarkingBean implements Serializable {

    @SerializedName("avatar")
    @Expose
    String avatar;

    @SerializedName("id")
    @Expose
    String id;

    @SerializedName("isTop")
    @Expose
    String isTop;


}
