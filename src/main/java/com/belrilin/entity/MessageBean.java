/*
 * Gson reads the image key and the list key, and each list entry becomes a nested Message built
 * from its message and link keys. Both classes are Serializable, so the whole tree can be passed
 * along as one object as long as the list implementation is serializable too.
 */
package com.belrilin.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A message ticker: its icon and the messages it cycles through, each with an optional link.
 */
public class MessageBean implements Serializable {

    @Expose
    @SerializedName("image")
    String image;

    @Expose
    @SerializedName("list")
    List<Message> list;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Returns the held list itself, not a copy, and null when the JSON had no list key.
     */
    public List<Message> getList() {
        return list;
    }

    public void setList(List<Message> list) {
        this.list = list;
    }

    public static class Message implements Serializable {

        @Expose
        @SerializedName("message")
        String message;

        @Expose
        @SerializedName("link")
        String link;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Has no setter, unlike message, so link is filled only by deserialisation and is null
         * when the key is absent.
         */
        public String getLink() {
            return link;
        }
    }
}
