/*
 * Holds two values from a JSON response, an int from "isVerify" and a string from "codeImage" that
 * is stored as imageCaptcha, each reachable through a plain getter and setter.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImageVerifyBean implements Serializable {
    @Expose
    @SerializedName("isVerify")
    int isVerify;

    @Expose
    @SerializedName("codeImage")
    String imageCaptcha;

    public int getIsVerify() {
        return isVerify;
    }

    public void setIsVerify(int isVerify) {
        this.isVerify = isVerify;
    }

    public String getImageCaptcha() {
        return imageCaptcha;
    }

    public void setImageCaptcha(String imageCaptcha) {
        this.imageCaptcha = imageCaptcha;
    }
}
