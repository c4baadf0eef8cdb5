/*
 * Gson parses a type string and a nested ItemData object that holds three strings: activityId,
 * itemId and from. Both levels are filled by Gson, the getters return the values as parsed, and
 * itemData is null when the JSON omits it.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class MiniProgram implements Serializable {
    @Expose
    @SerializedName("itemData")
    private ItemData itemData;

    @Expose
    @SerializedName("type")
    private String type;

    public ItemData getItemData() {
        return itemData;
    }

    public String getType() {
        return type;
    }

    /**
     * Static and Serializable, so it needs no enclosing instance and is serialized along with its
     * enclosing object.
     */
    public static class ItemData implements Serializable {
        @Expose
        @SerializedName("activityId")
        private String activityId;

        @Expose
        @SerializedName("itemId")
        private String itemId;

        @Expose
        @SerializedName("from")
        private String from;

        public String getActivityId() {
            return activityId;
        }

        public String getItemId() {
            return itemId;
        }

        public String getFrom() {
            return from;
        }
    }
}
