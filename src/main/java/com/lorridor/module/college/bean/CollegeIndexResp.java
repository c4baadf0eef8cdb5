/*
 * Gson model of the college home page: a recommended course group, the course list, slide banners,
 * hot menu entries and a message block, plus the isEnd and wp fields.
 */
package com.lorridor.module.college.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorridor.uicomoponent.business.bean.BannerInfo;
import com.lorridor.uicomoponent.business.bean.HotMenuBean;
import java.io.Serializable;
import java.util.List;

public class CollegeIndexResp implements Serializable {
    @Expose
    @SerializedName("recCollegeItemBean")
    private CollegeItemBean recCollegeItemBean;

    @Expose
    @SerializedName("courseList")
    private List<CollegeItemBean> courseList;

    @Expose
    @SerializedName("slideBanners")
    private List<BannerInfo> slideBanners;

    @Expose
    @SerializedName("hotMenuBeans")
    private List<HotMenuBean> hotMenuBeans;

    @Expose
    @SerializedName("messageBean")
    private MessageBean messageBean;

    /**
     * The JSON key isEnd fills the field end, which is read back through isEnd().
     */
    @Expose
    @SerializedName("isEnd")
    private boolean end;

    @Expose
    @SerializedName("wp")
    private String wp;

    /**
     * The getters return what Gson set, so a key missing from the JSON leaves its object field
     * null and end false.
     */
    public CollegeItemBean getRecCollegeItemBean() {
        return recCollegeItemBean;
    }

    public List<CollegeItemBean> getCourseList() {
        return courseList;
    }

    public List<BannerInfo> getSlideBanners() {
        return slideBanners;
    }

    public List<HotMenuBean> getHotMenuBeans() {
        return hotMenuBeans;
    }

    public MessageBean getMessageBean() {
        return messageBean;
    }

    public boolean isEnd() {
        return end;
    }

    public String getWp() {
        return wp;
    }
}
