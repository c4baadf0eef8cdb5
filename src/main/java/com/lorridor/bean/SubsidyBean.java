/*
 * Name, time and amount strings read by Gson from matching keys. amount stays as text, so a value
 * such as "3.00" keeps its exact form.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class SubsidyBean implements Serializable {
    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("time")
    private String time;

    @Expose
    @SerializedName("amount")
    private String amount;

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getAmount() {
        return amount;
    }
}
