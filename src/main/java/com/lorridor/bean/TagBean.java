/*
 * Holds one parsed JSON object whose "values" key is read back unchanged through the getter.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class TagBean implements Serializable {
    @Expose
    @SerializedName("values")
    private String values;

    public String getValues() {
        return values;
    }
}
