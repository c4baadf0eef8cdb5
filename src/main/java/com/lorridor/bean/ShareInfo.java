/*
 * Share content for a page: a list of share images, a single newShareImage string, a link, title,
 * description, several text fields and an id, all parsed by Gson. Setters let code overwrite the
 * link, title, content, newShareImage, id and pageId after parsing. The remaining fields stay as
 * parsed.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ShareInfo implements Serializable {
    @Expose
    @SerializedName("pageId")
    private String pageId;

    /**
     * shareImage is a list, while newShareImage is a single string. They come from separate keys,
     * and neither getter falls back to the other.
     */
    @Expose
    @SerializedName("shareImage")
    private List<String> shareImage;

    @Expose
    @SerializedName("shareLink")
    private String shareLink;

    @Expose
    @SerializedName("shareTitle")
    private String shareTitle;

    @Expose
    @SerializedName("shareDesc")
    private String shareDesc;

    @Expose
    @SerializedName("tkl")
    private String tkl;

    @Expose
    @SerializedName("shareContent")
    private String shareContent;

    @Expose
    @SerializedName("newShareImage")
    private String newShareImage;

    @Expose
    @SerializedName("comment")
    private String comment;

    /**
     * commentFee and predict are strings, so they keep whatever formatting the JSON supplied.
     */
    @Expose
    @SerializedName("commentFee")
    private String commentFee;

    @Expose
    @SerializedName("predict")
    private String predict;

    @Expose
    @SerializedName("id")
    private String id;

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public List<String> getShareImage() {
        return shareImage;
    }

    public String getShareLink() {
        return shareLink;
    }

    /**
     * Replaces the parsed value in place. The getter reads the same field, so later callers see
     * the new link.
     */
    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public String getTkl() {
        return tkl;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getNewShareImage() {
        return newShareImage;
    }

    public void setNewShareImage(String newShareImage) {
        this.newShareImage = newShareImage;
    }

    public String getComment() {
        return comment;
    }

    public String getCommentFee() {
        return commentFee;
    }

    public String getPredict() {
        return predict;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
