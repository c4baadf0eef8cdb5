/*
 * Holds an "amount" and a "remark" from JSON, both as text; the amount is not parsed, so no
 * rounding happens here.
 */
package com.lorridor.bean.cloud;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class AmountBean implements Serializable {
    @Expose
    @SerializedName("amount")
    private String amount;

    @Expose
    @SerializedName("remark")
    private String remark;

    public String getAmount() {
        return amount;
    }

    public String getRemark() {
        return remark;
    }
}
