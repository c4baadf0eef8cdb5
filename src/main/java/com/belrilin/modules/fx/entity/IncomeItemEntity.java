/*
 * Holds two OverviewTitleEntity titles and two lists of OverviewItemEntity, each read by Gson from
 * the JSON key in its @SerializedName. myTtile goes with mineCount and ortherTitle with otherCount
 * only by name; nothing in the code links them.
 */
package com.belrilin.modules.fx.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class IncomeItemEntity implements Serializable {

    /**
     * The field and its JSON key are both spelled myTtile, so a payload using another spelling
     * leaves this null.
     */
    @Expose
    @SerializedName("myTtile")
    OverviewTitleEntity myTtile;
    /**
     * Likewise, the key is "ortherTitle" while the list below uses "otherCount".
     */
    @Expose
    @SerializedName("ortherTitle")
    OverviewTitleEntity ortherTitle;
    @Expose
    @SerializedName("mineCount")
    List<OverviewItemEntity> mineCount;
    @Expose
    @SerializedName("otherCount")
    List<OverviewItemEntity> otherCount;

    public OverviewTitleEntity getMyTtile() {
        return myTtile;
    }

    public void setMyTtile(OverviewTitleEntity myTtile) {
        this.myTtile = myTtile;
    }

    public OverviewTitleEntity getOrtherTitle() {
        return ortherTitle;
    }

    public void setOrtherTitle(OverviewTitleEntity ortherTitle) {
        this.ortherTitle = ortherTitle;
    }

    public List<OverviewItemEntity> getMineCount() {
        return mineCount;
    }

    public void setMineCount(List<OverviewItemEntity> mineCount) {
        this.mineCount = mineCount;
    }

    public List<OverviewItemEntity> getOtherCount() {
        return otherCount;
    }

    public void setOtherCount(List<OverviewItemEntity> otherCount) {
        this.otherCount = otherCount;
    }
}
