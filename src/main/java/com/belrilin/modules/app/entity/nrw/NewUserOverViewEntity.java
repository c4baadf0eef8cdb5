/*
 * Holds three money figures of the red-packet overview as Strings, so the JSON's own formatting is
 * kept unchanged. Gson fills them, and the class implements Serializable because IndexRedEntity
 * holds it as a field and needs it to serialize.
 */
package com.belrilin.modules.app.entity.nrw;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class NewUserOverViewEntity implements Serializable {

    @Expose
    private String haveAmount;
    @Expose
    private String waitAmount;
    @Expose
    private String ingAmount;

    public String getHaveAmount() {
        return haveAmount;
    }

    public void setHaveAmount(String haveAmount) {
        this.haveAmount = haveAmount;
    }

    public String getWaitAmount() {
        return waitAmount;
    }

    public void setWaitAmount(String waitAmount) {
        this.waitAmount = waitAmount;
    }

    public String getIngAmount() {
        return ingAmount;
    }

    public void setIngAmount(String ingAmount) {
        this.ingAmount = ingAmount;
    }
}
