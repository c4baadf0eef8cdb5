/*
 * Gson-mapped order config. OrderV2Activity.showConfig reads the presell tip for the notice,
 * orderTypes for the tabs, and filters for the filter popup.
 */
package com.belrilin.modules.fx.v2.bean.entity;

import com.google.gson.annotations.SerializedName;
import com.belrilin.modules.fx.v2.bean.ConfigFilterBean;
import com.belrilin.modules.fx.v2.bean.ConfigOptionBean;
import com.lorridor.bean.OwePresellBean;

import java.io.Serializable;
import java.util.List;

public class ConfigEntity implements Serializable {
    @SerializedName("notice")
    String notice;

    @SerializedName("myInviter")
    String myInviter;

    /**
     * The JSON key "type" fills this list. Each option's value becomes the "type" request
     * parameter when its tab is selected.
     */
    @SerializedName("type")
    List<ConfigOptionBean> orderTypes;

    @SerializedName("sortFields")
    List<ConfigOptionBean> sortFields;

    /**
     * Each filter has a query name and options. The selected option's value is sent under that
     * query name.
     */
    @SerializedName("filters")
    List<ConfigFilterBean> filters;

    /**
     * The JSON key "tip" fills this bean. A non-empty title shows the notice, and a non-empty link
     * makes it clickable.
     */
    @SerializedName("tip")
    OwePresellBean presellBean;

    public OwePresellBean getPresellBean() {
        return presellBean;
    }

    public void setPresellBean(OwePresellBean presellBean) {
        this.presellBean = presellBean;
    }

    public List<ConfigOptionBean> getOrderTypes() {
        return orderTypes;
    }

    public void setOrderTypes(List<ConfigOptionBean> orderTypes) {
        this.orderTypes = orderTypes;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getMyInviter() {
        return myInviter;
    }

    public void setMyInviter(String myInviter) {
        this.myInviter = myInviter;
    }

    public List<ConfigOptionBean> getSortFields() {
        return sortFields;
    }

    public void setSortFields(List<ConfigOptionBean> sortFields) {
        this.sortFields = sortFields;
    }

    public List<ConfigFilterBean> getFilters() {
        return filters;
    }

    public void setFilters(List<ConfigFilterBean> filters) {
        this.filters = filters;
    }
}
