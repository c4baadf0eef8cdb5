/*
 * Holds an int isPre and two strings, text and btnText, all read by Gson. isPre is 0 both when the
 * key is missing and when the JSON sends 0.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class PreTipBean implements Serializable {
    @Expose
    @SerializedName("isPre")
    private int isPre;

    @Expose
    @SerializedName("text")
    private String text;

    @Expose
    @SerializedName("btnText")
    private String btnText;

    public int getIsPre() {
        return isPre;
    }

    public String getText() {
        return text;
    }

    public String getBtnText() {
        return btnText;
    }
}
