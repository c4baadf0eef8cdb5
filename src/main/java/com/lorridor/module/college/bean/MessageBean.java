/*
 * Holds a list of title-and-link message entries plus one image string, all filled by Gson and
 * exposed through getters only.
 */
package com.lorridor.module.college.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class MessageBean implements Serializable {
    @Expose
    @SerializedName("list")
    private List<MessageItem> list;

    @Expose
    @SerializedName("image")
    private String image;

    public List<MessageItem> getList() {
        return list;
    }

    public String getImage() {
        return image;
    }

    /**
     * Static nested, so Gson can create it without an outer MessageBean instance; Serializable, so
     * the outer list of items can be serialized along with it.
     */
    public static class MessageItem implements Serializable {
        @Expose
        @SerializedName("title")
        private String title;

        @Expose
        @SerializedName("link")
        private String link;

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }
    }
}
