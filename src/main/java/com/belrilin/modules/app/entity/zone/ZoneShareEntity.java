/*
 * Bundles what a share needs: image URLs, a text, a video URL, a shareType code and an optional
 * CardShareEntity for a web-page card. Gson fills it from JSON, and the one-argument constructor
 * lets code build an image-only share by hand, which leaves the other fields null and shareType 0.
 * The nested card type is Serializable, so the whole object can be passed in a Bundle.
 */
package com.belrilin.modules.app.entity.zone;

import com.google.gson.annotations.Expose;
import java.io.Serializable;
import java.util.List;

/**
 * Share material: images, video, text and an optional card (web page) share.
 * shareType 1 opens the share dialog with more options, 2 the plain one.
 */
public class ZoneShareEntity implements Serializable {

    @Expose
    private List<String> shareImages;
    @Expose
    private String shareContent;
    /**
     * 0 when the key is absent or the image-only constructor is used.
     */
    @Expose
    private int shareType;
    @Expose
    private String videoUrl;
    @Expose
    private CardShareEntity cardShareEntity;

    public List<String> getShareImages() {
        return shareImages;
    }

    public void setShareImages(List<String> shareImages) {
        this.shareImages = shareImages;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public CardShareEntity getCardShareEntity() {
        return cardShareEntity;
    }

    public void setCardShareEntity(CardShareEntity cardShareEntity) {
        this.cardShareEntity = cardShareEntity;
    }

    /**
     * Written out because declaring the list constructor removes the implicit default one; the
     * no-argument form is still needed to create an empty share.
     */
    public ZoneShareEntity() {
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through
     * getShareImages.
     */
    public ZoneShareEntity(List<String> shareImages) {
        this.shareImages = shareImages;
    }

    /**
     * The card's img, title, url and desc describe the web page it shows; all are plain strings
     * with no validation.
     */
    public static class CardShareEntity implements Serializable {

        @Expose
        private String img;
        @Expose
        private String title;
        @Expose
        private String url;
        @Expose
        private String desc;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
