/*
 * Carries whether a default address exists and the address itself, both read from JSON by Gson.
 */
package com.velvovan.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DefAddressBean implements Serializable {
    /**
     * Filled from "isHasAddress" and false when that key is missing; the address field is set
     * independently and stays null if its own key is absent.
     */
    @Expose
    @SerializedName("isHasAddress")
    boolean isHaveAddress;
    @Expose
    @SerializedName("address")
    AddressBean address;

    public boolean isHaveAddress() {
        return isHaveAddress;
    }

    public void setHaveAddress(boolean haveAddress) {
        isHaveAddress = haveAddress;
    }

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }
}
