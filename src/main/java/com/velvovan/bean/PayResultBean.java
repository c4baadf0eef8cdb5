/*
 * Describes a payment result as Gson reads it: a success flag, a title and body text, a phone
 * flag, and two buttons each given by a name and a link. Both flags are ints rather than booleans.
 */
package com.velvovan.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayResultBean implements Serializable {
    /**
     * Read from "isSucceed" into isSuccess; as an int it is 0 when the key is absent, so a missing
     * key looks the same as a sent 0.
     */
    @Expose
    @SerializedName("isSucceed")
    int isSuccess;
    @Expose
    @SerializedName("content")
    String content;
    @Expose
    @SerializedName("title")
    String title;
    /**
     * An int flag from "isPhone" that defaults to 0.
     */
    @Expose
    @SerializedName("isPhone")
    int isPhone;
    /**
     * Buttons come in name and link pairs: belowBtnName labels belowBtnLink and topBtnName labels
     * topBtnLink, and each string stays null if its key is absent.
     */
    @Expose
    @SerializedName("belowBtnLink")
    String belowBtnLink;
    @Expose
    @SerializedName("belowBtnName")
    String belowBtnName;
    @Expose
    @SerializedName("topBtnLink")
    String topBtnLink;
    @Expose
    @SerializedName("topBtnName")
    String topBtnName;

    public String getTopBtnName() {
        return topBtnName;
    }

    public void setTopBtnName(String topBtnName) {
        this.topBtnName = topBtnName;
    }

    public String getTopBtnLink() {
        return topBtnLink;
    }

    public void setTopBtnLink(String topBtnLink) {
        this.topBtnLink = topBtnLink;
    }

    public String getBelowBtnName() {
        return belowBtnName;
    }

    public void setBelowBtnName(String belowBtnName) {
        this.belowBtnName = belowBtnName;
    }

    public String getBelowBtnLink() {
        return belowBtnLink;
    }

    public void setBelowBtnLink(String belowBtnLink) {
        this.belowBtnLink = belowBtnLink;
    }

    public int getIsPhone() {
        return isPhone;
    }

    public void setIsPhone(int isPhone) {
        this.isPhone = isPhone;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(int isSuccess) {
        this.isSuccess = isSuccess;
    }
}
