/*
 * Wraps a charge result by mapping the JSON key charge onto the field chargeId.
 */
package com.belrilin.modules.yfd.bean.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class YfdChargeResultEntity implements Serializable {

    /**
     * Typed as Object, so Gson fills it with whatever JSON shape arrives (map, string, number,
     * list), and readers must check its type.
     */
    @SerializedName("charge")
    Object chargeId;

    public Object getChargeId() {
        return chargeId;
    }

    public void setChargeId(Object chargeId) {
        this.chargeId = chargeId;
    }
}
