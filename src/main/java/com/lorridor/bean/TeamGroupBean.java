/*
 * Holds agent-centre data for one agent as parsed by Gson: identity and name strings, income
 * summaries as DayIncomeBean for today, this month, last month and last month's settlement, a
 * TeamChildDetail, and several counts. Fields have package access and no logic beyond getters and
 * setters, so values arrive exactly as the server sent them. Several fields have names that differ
 * from their JSON keys, so renaming a field is harmless while editing an annotation changes what
 * is read.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 代理中心实体
 *
 */
public class TeamGroupBean implements Serializable {
    /**
     * The "time" key fills joinTime and the "level" key fills identity as a string; the separate
     * levelId field holds the int from "levelId".
     */
    @SerializedName(value = "time")
    @Expose
    String joinTime;
    @SerializedName(value = "level")
    @Expose
    String identity;
    @SerializedName(value = "agentId")
    @Expose
    String agentId;

    @SerializedName(value = "agentName")
    @Expose
    String agentName;

    /**
     * todayAllIncome and fee are strings, so amounts are not parsed as numbers here and no
     * arithmetic is done on them.
     */
    @SerializedName(value = "todayAllIncome")
    @Expose
    String todayAllIncome;

    @SerializedName(value = "detail")
    @Expose
    TeamChildDetail detail;

    /**
     * 金额提现
     */
    @SerializedName(value = "fee")
    @Expose
    String fee;
    /**
     * 父级名称
     */
    @SerializedName(value = "parentName")
    @Expose
    String parentName;

    /**
     * 粉丝数
     */
    @SerializedName(value = "memberCount")
    @Expose
    int memberCount;

    /**
     * memberCount, agentNum and customerNum are ints that read 0 when their keys are absent, which
     * looks the same as a real zero.
     */
    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    /**
     * 金额提现
     */
    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    /**
     * 父级名称
     */
    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    /**
     * Comes from "lastMonthSettle" and is separate from lastMonth, which comes from "lastMonth";
     * both are DayIncomeBean and either may be null.
     */
    @SerializedName(value = "lastMonthSettle")
    @Expose
    DayIncomeBean lastMonthSettle;

    /**
     * 上月结算
     */
    public DayIncomeBean getLastMonthSettle() {
        return lastMonthSettle;
    }

    public void setLastMonthSettle(DayIncomeBean lastMonthSettle) {
        this.lastMonthSettle = lastMonthSettle;
    }

    /**
     * "agentNum":"代理数字",
     * "customerNum":"粉丝数字"
     */

    @SerializedName(value = "agentNum")
    @Expose
    int agentNum;

    @SerializedName(value = "customerNum")
    @Expose
    int customerNum;

    public int getAgentNum() {
        return agentNum;
    }

    public void setAgentNum(int agentNum) {
        this.agentNum = agentNum;
    }

    public int getCustomerNum() {
        return customerNum;
    }

    public void setCustomerNum(int customerNum) {
        this.customerNum = customerNum;
    }


    /**
     * levelId is independent of identity; nothing here keeps the two consistent.
     */
    @SerializedName(value = "levelId")
    @Expose
    int levelId;
    /**
     * 今日
     */
    @SerializedName(value = "today")
    @Expose
    DayIncomeBean today;

    @SerializedName(value = "month")
    @Expose
    DayIncomeBean month;

    @SerializedName(value = "lastMonth")
    @Expose
    DayIncomeBean lastMonth;

    public int getLevelId() {
        return levelId;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public DayIncomeBean getToday() {
        return today;
    }

    public void setToday(DayIncomeBean today) {
        this.today = today;
    }

    public DayIncomeBean getMonth() {
        return month;
    }

    public void setMonth(DayIncomeBean month) {
        this.month = month;
    }

    public DayIncomeBean getLastMonth() {
        return lastMonth;
    }

    public void setLastMonth(DayIncomeBean lastMonth) {
        this.lastMonth = lastMonth;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getTodayAllIncome() {
        return todayAllIncome;
    }

    public void setTodayAllIncome(String todayAllIncome) {
        this.todayAllIncome = todayAllIncome;
    }

    public TeamChildDetail getDetail() {
        return detail;
    }

    public void setDetail(TeamChildDetail detail) {
        this.detail = detail;
    }

    public String getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(String joinTime) {
        this.joinTime = joinTime;
    }
}
