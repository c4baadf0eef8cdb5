/*
 * Read-only holder for one parsed JSON object, made of four text fields and one integer, which
 * Gson fills under their serialized names; there are no setters, so values change only by parsing.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class TutorWechatAlertInfo implements Serializable {
    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("navLink")
    private String navLink;

    /**
     * A missing "type" key leaves 0, which cannot be told apart from a 0 the server sent.
     */
    @Expose
    @SerializedName("type")
    private int type;

    @Expose
    @SerializedName("btnText")
    private String btnText;

    @Expose
    @SerializedName("subTitle")
    private String subTitle;

    public String getTitle() {
        return title;
    }

    public String getNavLink() {
        return navLink;
    }

    public int getType() {
        return type;
    }

    public String getBtnText() {
        return btnText;
    }

    public String getSubTitle() {
        return subTitle;
    }
}
