/*
 * Pairs a comment string with an int isNew flag, both bound by Gson to JSON keys of the same
 * names.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommonBean implements Serializable {

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    @SerializedName(value = "comment")
    @Expose
    String comment;

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    /**
     * As an int, isNew is 0 when the key is absent.
     */
    @SerializedName(value = "isNew")
    @Expose
    int isNew;
}
