/*
 * Gson binds eight values, seven strings and one int status. The class has only getters and no
 * setters.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CashDetailBean implements Serializable {
    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Stored apart from account, and the JSON supplies both. This class does no masking of its
     * own.
     */
    @Expose
    @SerializedName("accountHide")
    private String accountHide;

    @Expose
    @SerializedName("time")
    private String time;

    /**
     * An int, so a JSON value of 2 or "2" parses. A non-numeric string makes Gson throw a
     * JsonSyntaxException for the whole object.
     */
    @Expose
    @SerializedName("status")
    private int status;

    @Expose
    @SerializedName("account")
    private String account;

    /**
     * Held as a string, so the text the JSON sends is kept as is, decimals included, with no
     * rounding.
     */
    @Expose
    @SerializedName("num")
    private String num;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("refusal")
    private String refusal;

    public String getName() {
        return name;
    }

    public String getAccountHide() {
        return accountHide;
    }

    public String getTime() {
        return time;
    }

    public int getStatus() {
        return status;
    }

    public String getAccount() {
        return account;
    }

    public String getNum() {
        return num;
    }

    public String getId() {
        return id;
    }

    public String getRefusal() {
        return refusal;
    }
}
