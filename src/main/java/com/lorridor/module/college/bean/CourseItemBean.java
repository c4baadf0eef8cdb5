/*
 * Holds one course entry that Gson fills from JSON: lock state with its unlock text, a link, an
 * image, a title, a video flag and two counts. There are getters only, so values come solely from
 * deserialization.
 */
package com.lorridor.module.college.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CourseItemBean implements Serializable {
    /**
     * Gson leaves an int field at 0 when its key is absent, so a missing isLock reads the same as
     * an explicit 0.
     */
    @Expose
    @SerializedName("isLock")
    private int isLock;

    @Expose
    @SerializedName("unlockCondition")
    private String unlockCondition;

    @Expose
    @SerializedName("link")
    private String link;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("containVideo")
    private int containVideo;

    /**
     * Both counts stay strings, so callers get the text as sent and must parse it themselves
     * before doing any arithmetic.
     */
    @Expose
    @SerializedName("shareCount")
    private String shareCount;

    @Expose
    @SerializedName("learnCount")
    private String learnCount;

    public int getIsLock() {
        return isLock;
    }

    public String getUnlockCondition() {
        return unlockCondition;
    }

    public String getLink() {
        return link;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public int getContainVideo() {
        return containVideo;
    }

    public String getShareCount() {
        return shareCount;
    }

    public String getLearnCount() {
        return learnCount;
    }
}
