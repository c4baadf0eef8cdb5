/*
 * Groups three parts of an income summary read by Gson: the "total" object as OverViewTotalBean
 * and the "otherCount" and "mineCount" objects as OverviewItemMBean. Any part missing from the
 * JSON stays null, so each getter can return null.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorridor.base.OverViewTotalBean;

import java.io.Serializable;

public class OverviewBean implements Serializable {

    @Expose
    @SerializedName("total")
    OverViewTotalBean totalIncome;// 总收益数据

    /**
     * The JSON key "otherCount" is stored in teamCount and read through getTeamCount.
     */
    @Expose
    @SerializedName("otherCount")
    OverviewItemMBean teamCount;// 团队收入

    @Expose
    @SerializedName("mineCount")
    OverviewItemMBean mineCount;// 个人收入|我的收入

    public OverViewTotalBean getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(OverViewTotalBean totalIncome) {
        this.totalIncome = totalIncome;
    }

    public OverviewItemMBean getTeamCount() {
        return teamCount;
    }

    public void setTeamCount(OverviewItemMBean teamCount) {
        this.teamCount = teamCount;
    }

    public OverviewItemMBean getMineCount() {
        return mineCount;
    }

    public void setMineCount(OverviewItemMBean mineCount) {
        this.mineCount = mineCount;
    }
}
