/*
 * Holds account and money as strings and id as an int. Because money is text, a JSON value of
 * "12.50" keeps its trailing zero.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class InComeBean implements Serializable {
    @Expose
    @SerializedName("account")
    private String account;

    @Expose
    @SerializedName("money")
    private String money;

    @Expose
    @SerializedName("id")
    private int id;

    public String getAccount() {
        return account;
    }

    public String getMoney() {
        return money;
    }

    public int getId() {
        return id;
    }
}
