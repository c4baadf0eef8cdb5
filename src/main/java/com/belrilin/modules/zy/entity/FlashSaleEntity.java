/*
 * Holds one flash-sale state as mapped by Gson: a status code, a start description and a price
 * kept as text.
 */
package com.belrilin.modules.zy.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FlashSaleEntity implements Serializable{

    /**
     * Codes are not interpreted here; being an int, a missing status key reads as 0.
     */
    @Expose
    @SerializedName("status")
    private int status;
    @Expose
    @SerializedName("startDesc")
    private String startDesc;
    @Expose
    @SerializedName("price")
    private String price;
    public void setPrice(String price) {
        this.price = price;
    }
    public void setStartDesc(String startDesc) {
        this.startDesc = startDesc;
    }
    public void setStatus(int status) {
        this.status = status;
    }
    public String getPrice() {
        return price;
    }
    public String getStartDesc() {
        return startDesc;
    }
    public int getStatus() {
        return status;
    }
   
}
