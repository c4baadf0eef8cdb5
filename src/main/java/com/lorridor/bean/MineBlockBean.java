/*
 * Describes one block: a title, a detail line with its link, a list of MineBlockItemBean entries
 * and a list of NoticeItemBean tips. Gson fills the link, list and tips from "link", "list" and
 * "tips", and the constructors let code build a block from lists directly.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MineBlockBean implements Serializable {
    /**
     * Title and detail carry no Gson annotations: default Gson matches them by field name, but a
     * Gson set to skip unexposed fields leaves them null.
     */
    private String title;// 主标题
    private String detail;// 副标题
    @SerializedName("link")
    @Expose
    private String detailLink;// 副标题跳转
    @SerializedName("list")
    @Expose
    private List<MineBlockItemBean> list;
    @SerializedName("tips")
    @Expose
    List<NoticeItemBean> tips;
    public MineBlockBean() {
    }

    public MineBlockBean(List<MineBlockItemBean> list) {
        this.list = list;
    }

    /**
     * Either list may be null; both references are stored as passed, without copying.
     */
    public MineBlockBean(List<MineBlockItemBean> list ,List<NoticeItemBean> tips) {
        this.list = list;
        this.tips =tips;
    }

    public List<NoticeItemBean> getTips() {
        return tips;
    }

    public void setTips(List<NoticeItemBean> tips) {
        this.tips = tips;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDetailLink() {
        return detailLink;
    }

    public void setDetailLink(String detailLink) {
        this.detailLink = detailLink;
    }

    public List<MineBlockItemBean> getList() {
        return list;
    }

    public void setList(List<MineBlockItemBean> list) {
        this.list = list;
    }

    /**
     * Tips are left out, so two blocks that differ only in tips print the same.
     */
    @Override
    public String toString() {
        return "MineBlockBean{" +
                "title='" + title + '\'' +
                ", detail='" + detail + '\'' +
                ", detailLink='" + detailLink + '\'' +
                ", list=" + list +
                '}';
    }
}
