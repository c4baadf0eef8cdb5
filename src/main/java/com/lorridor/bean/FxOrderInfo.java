/*
 * Holds one record that Gson decodes from a JSON object, with each field bound to a key by
 * @SerializedName and marked @Expose so it is kept when Gson is set to skip fields without that
 * annotation. The class has no logic. Each getter returns its field as stored and each setter
 * overwrites it, so callers must parse, format or check the string amounts and times themselves. A
 * key missing from the JSON leaves its String, List or object field null and its int field 0.
 * Serializable lets a record go through Java serialization, which also needs the nested
 * RateImageBean and list element types to be serializable when those fields are non-null.
 */
package com.lorridor.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belrilin.modules.fx.v2.bean.RateImageBean;
import com.velvovan.bean.ShowIncomDetialBean;

import java.io.Serializable;
import java.util.List;

public class FxOrderInfo implements Serializable {
    /**
     * Status is text, not a number, so a JSON number such as 2 is read by Gson as the string "2"
     * and must be compared as a string.
     */
    @SerializedName("status")
    @Expose
    String status;
    @Expose
    @SerializedName("orderNo")
    String orderNo;
    @Expose
    @SerializedName("statusName")
    String statusName;
    @Expose
    @SerializedName("title")
    String title;
    @Expose
    @SerializedName("refundAmount")
    String refundAmount;
    @Expose
    @SerializedName("subOrderNo")
    String subOrderNo;
    @Expose
    @SerializedName("createTime")
    String createTime;
    @Expose
    @SerializedName("finishedTime")
    String finishedTime;
    @Expose
    @SerializedName("orderNumLater")
    String orderNumLater;
    @Expose
    @SerializedName("orderNum")
    String orderNum;
    /**
     * The Java name differs from the key, and this field is filled from "bargainPrice". Renaming
     * the field leaves the JSON binding alone, while editing the annotation value changes which
     * key is read.
     */
    @Expose
    @SerializedName("bargainPrice")
    String payNum;
    /**
     * Filled from the "income" key despite its Java name, and read back through getPreNum.
     */
    @Expose
    @SerializedName("income")
    String preNum;
    @Expose
    @SerializedName("backNum")
    String backNum;
    /**
     * Filled from "refundFee". This is a separate value from refundAmount, read from
     * "refundAmount", and from backNum, read from "backNum".
     */
    @Expose
    @SerializedName("refundFee")
    String shouldBackNum;
    /**
     * Filled from "bargainTime". createTime above is a different field read from the "createTime"
     * key, so the two can hold different values.
     */
    @Expose
    @SerializedName("bargainTime")
    String createdTime;
    /**
     * Filled from "settleTime", while the Java name reads settledTime.
     */
    @Expose
    @SerializedName("settleTime")
    String settledTime;

    @Expose
    @SerializedName("overTime")
    String overTime;
    @Expose
    @SerializedName("invalidTime")
    String invalidTime;
    /**
     * An int, so it stays 0 when the key is absent, and Gson rejects a JSON true or false here
     * instead of turning it into 0 or 1.
     */
    @Expose
    @SerializedName("hasredpacket")
    int hasredpacket;
    /**
     * Gson builds this list from the "showIncomeDetail" array. The getter hands back this same
     * list object, so a caller that edits it changes this record.
     */
    @Expose
    @SerializedName("showIncomeDetail")
    List<ShowIncomDetialBean> detailList;

    @Expose
    @SerializedName("statusNameColor")
    String statusNameColor;
    @Expose
    @SerializedName("handleTime")
    String handleTime;
    @Expose
    @SerializedName("sourceName")
    String sourceName;
    @Expose
    @SerializedName("activityName")
    String activityName;
    @Expose
    @SerializedName("activityExplain")
    String activityExplain;
    @Expose
    @SerializedName("picUrl")
    String picUrl;

    @Expose
    @SerializedName("itemId")
    String itemId;
    /**
     * A nested JSON object decoded by Gson into RateImageBean, and null when the key is missing.
     */
    @Expose
    @SerializedName("orderNumTag")
    RateImageBean orderNumTag;
    /**
     * Follows the same int rules as hasredpacket: 0 when absent, and a JSON boolean is rejected.
     */
    @Expose
    @SerializedName("isJumpBaichuan")
    int isJumpBaichuan;

    public int getIsJumpBaichuan() {
        return isJumpBaichuan;
    }

    public void setIsJumpBaichuan(int isJumpBaichuan) {
        this.isJumpBaichuan = isJumpBaichuan;
    }

    public RateImageBean getOrderNumTag() {
        return orderNumTag;
    }

    public void setOrderNumTag(RateImageBean orderNumTag) {
        this.orderNumTag = orderNumTag;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getActivityExplain() {
        return activityExplain;
    }

    public void setActivityExplain(String activityExplain) {
        this.activityExplain = activityExplain;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getHandleTime() {
        return handleTime;
    }

    public void setHandleTime(String handleTime) {
        this.handleTime = handleTime;
    }

    public String getStatusNameColor() {
        return statusNameColor;
    }

    public void setStatusNameColor(String statusNameColor) {
        this.statusNameColor = statusNameColor;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<ShowIncomDetialBean> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<ShowIncomDetialBean> detailList) {
        this.detailList = detailList;
    }

    public int getHasredpacket() {
        return hasredpacket;
    }

    public void setHasredpacket(int hasredpacket) {
        this.hasredpacket = hasredpacket;
    }

    public String getInvalidTime() {
        return invalidTime;
    }

    public void setInvalidTime(String invalidTime) {
        this.invalidTime = invalidTime;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getSubOrderNo() {
        return subOrderNo;
    }

    public void setSubOrderNo(String subOrderNo) {
        this.subOrderNo = subOrderNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFinishedTime() {
        return finishedTime;
    }

    public void setFinishedTime(String finishedTime) {
        this.finishedTime = finishedTime;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getOrderNumLater() {
        return orderNumLater;
    }

    public void setOrderNumLater(String orderNumLater) {
        this.orderNumLater = orderNumLater;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the value read from "bargainPrice".
     */
    public String getPayNum() {
        return payNum;
    }

    public void setPayNum(String payNum) {
        this.payNum = payNum;
    }

    /**
     * Returns the value read from "income".
     */
    public String getPreNum() {
        return preNum;
    }

    public void setPreNum(String preNum) {
        this.preNum = preNum;
    }

    public String getBackNum() {
        return backNum;
    }

    public void setBackNum(String backNum) {
        this.backNum = backNum;
    }

    /**
     * Returns the value read from "refundFee".
     */
    public String getShouldBackNum() {
        return shouldBackNum;
    }

    public void setShouldBackNum(String shouldBackNum) {
        this.shouldBackNum = shouldBackNum;
    }

    /**
     * Returns the value read from "bargainTime". The value from the "createTime" key comes from
     * getCreateTime.
     */
    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    /**
     * Returns the value read from "settleTime".
     */
    public String getSettledTime() {
        return settledTime;
    }

    public void setSettledTime(String settledTime) {
        this.settledTime = settledTime;
    }

    public String getOverTime() {
        return overTime;
    }

    public void setOverTime(String overTime) {
        this.overTime = overTime;
    }
}
