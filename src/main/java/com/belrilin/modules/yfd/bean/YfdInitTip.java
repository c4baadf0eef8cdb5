package com.belrilin.modules.yfd.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The notice shown while no group is bound: a title and HTML content.
 */
public class YfdInitTip implements Serializable {
    @SerializedName("title")
    String title;

    @SerializedName("content")
    String content;


    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
