/*
 * Holds an int latestVersion and a nested Upgrade object, both filled by Gson. upgrade is null
 * when the JSON omits it.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Notice implements Serializable {
    @Expose
    @SerializedName("latestVersion")
    private int latestVersion;

    @Expose
    @SerializedName("upgrade")
    private Upgrade upgrade;

    public int getLatestVersion() {
        return latestVersion;
    }

    public Upgrade getUpgrade() {
        return upgrade;
    }
}
