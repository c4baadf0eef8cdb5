/*
 * Wraps a single string that Gson reads from the image key. It is null when the key is absent.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class InvitationShareImage implements Serializable {
    @Expose
    @SerializedName("image")
    private String image;

    public String getImage() {
        return image;
    }
}
