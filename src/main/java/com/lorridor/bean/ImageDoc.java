/*
 * Gson binds three strings, image, doc text and id, to the keys img, doc and id. Absent keys give
 * null, and no getter substitutes a default.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ImageDoc implements Serializable {
    @Expose
    @SerializedName("img")
    private String img;

    @Expose
    @SerializedName("doc")
    private String doc;

    @Expose
    @SerializedName("id")
    private String id;

    public String getImg() {
        return img;
    }

    public String getDoc() {
        return doc;
    }

    public String getId() {
        return id;
    }
}
