/*
 * Three order counters read by Gson: the totals waiting for payment, for delivery and for receipt.
 */
package com.velvovan.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderStatBean implements Serializable {
    /**
     * All three are primitive ints, so a counter missing from the JSON reads as 0,
     * indistinguishable from a real zero.
     */
    @Expose
    @SerializedName("waitPayTotal")
    int waitPayTotal;
    @Expose
    @SerializedName("waitDeliverTotal")
    int waitDeliverTotal;
    @Expose
    @SerializedName("waitReceiveTotal")
    int waitReceiveTotal;

    public int getWaitDeliverTotal() {
        return waitDeliverTotal;
    }

    public int getWaitPayTotal() {
        return waitPayTotal;
    }

    public int getWaitReceiveTotal() {
        return waitReceiveTotal;
    }

    public void setWaitDeliverTotal(int waitDeliverTotal) {
        this.waitDeliverTotal = waitDeliverTotal;
    }

    public void setWaitPayTotal(int waitPayTotal) {
        this.waitPayTotal = waitPayTotal;
    }

    public void setWaitReceiveTotal(int waitReceiveTotal) {
        this.waitReceiveTotal = waitReceiveTotal;
    }
}
