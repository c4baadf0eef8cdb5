/*
 * Gson-mapped page of team agents. It carries the agent list, an end flag and a "wp" string
 * alongside overview text.
 */
package com.belrilin.modules.fx.v2.bean.entity;

import com.google.gson.annotations.SerializedName;
import com.belrilin.modules.fx.v2.bean.TeamListItemBean;

import java.io.Serializable;
import java.util.List;

public class TeamListEntity implements Serializable {
    /**
     * The JSON key "overviewInfo" fills this field, although the accessors call it notice.
     */
    @SerializedName("overviewInfo")
    String notice;

    @SerializedName("agents")
    List<TeamListItemBean> agents;

    /**
     * Exposed through isEnd() and setEnd(), the bean-style names for a boolean.
     */
    @SerializedName("isEnd")
    boolean isEnd;

    @SerializedName("wp")
    String wp;

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public List<TeamListItemBean> getAgents() {
        return agents;
    }

    public void setAgents(List<TeamListItemBean> agents) {
        this.agents = agents;
    }

    public String getWp() {
        return wp;
    }

    public void setWp(String wp) {
        this.wp = wp;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }
}
