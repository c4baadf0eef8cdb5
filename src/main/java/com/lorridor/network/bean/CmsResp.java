/*
 * Holds a notice, a url, a list of VideoBean entries, an AlertBean and a CardShareInfoEntity, all
 * filled by Gson. The two nested static classes are small image-and-url and content-and-flag
 * pairs.
 */
package com.lorridor.network.bean;

import com.belrilin.modules.app.entity.CardShareInfoEntity;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class CmsResp implements Serializable {
    @Expose
    @SerializedName("notice")
    private String notice;

    @Expose
    @SerializedName("url")
    private String url;

    /**
     * Null when the video key is absent, and an empty list when the key holds an empty array.
     */
    @Expose
    @SerializedName("video")
    private List<VideoBean> video;

    @Expose
    @SerializedName("alert")
    private AlertBean alert;

    /**
     * This type is imported from another package, and Gson fills it by reflection like the nested
     * beans here.
     */
    @Expose
    @SerializedName("shareInfo")
    private CardShareInfoEntity shareInfo;

    public String getNotice() {
        return notice;
    }

    public String getUrl() {
        return url;
    }

    public List<VideoBean> getVideo() {
        return video;
    }

    public AlertBean getAlert() {
        return alert;
    }

    public CardShareInfoEntity getShareInfo() {
        return shareInfo;
    }

    public static class VideoBean implements Serializable {
        @Expose
        @SerializedName("image")
        private String image;

        @Expose
        @SerializedName("url")
        private String url;

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Pairs a content string with an int isShow, which reads 0 when its key is missing.
     */
    public static class AlertBean implements Serializable {
        @Expose
        @SerializedName("content")
        private String content;

        @Expose
        @SerializedName("isShow")
        private int isShow;

        public String getContent() {
            return content;
        }

        public int getIsShow() {
            return isShow;
        }
    }
}
