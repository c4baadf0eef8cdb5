/*
 * Gson maps eight JSON keys onto one bill's fields, and the getters return them unchanged. There
 * are no setters, so a bill is read-only once parsed.
 */
package com.belrilin.modules.fx.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One bill of the platform balance: title, amount, status (0 unpaid) with its name and colour, time and link.
 */
public class TopCashListItemEntity implements Serializable {
    /**
     * When the key is absent the int stays 0, so a missing id reads the same as an id of 0.
     */
    @SerializedName("id")
    int id;

    @SerializedName("title")
    String title;

    @SerializedName("amount")
    String amount;

    /**
     * A missing status key also leaves 0, which reads as the unpaid value.
     */
    @SerializedName("status")
    int status;

    @SerializedName("statusName")
    String statusName;

    @SerializedName("statusColor")
    String statusColor;

    /**
     * Held as a long and passed out unconverted; this class fixes no unit for it.
     */
    @SerializedName("timeStamp")
    long timeStamp;

    @SerializedName("link")
    String link;


    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAmount() {
        return amount;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getStatusColor() {
        return statusColor;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public String getLink() {
        return link;
    }
}
