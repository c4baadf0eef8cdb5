/*
 * Gson fills two lists of InComeBean from the keys dayRamk and weekRamk; either is null when its
 * key is missing.
 */
package com.lorridor.network.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorridor.bean.InComeBean;
import java.io.Serializable;
import java.util.List;

public class IncomeListResp implements Serializable {
    /**
     * The key strings keep this exact spelling; renaming the field is harmless, but changing the
     * annotation value breaks the mapping.
     */
    @Expose
    @SerializedName("dayRamk")
    private List<InComeBean> dayRamk;

    @Expose
    @SerializedName("weekRamk")
    private List<InComeBean> weekRamk;

    public List<InComeBean> getDayRamk() {
        return dayRamk;
    }

    public List<InComeBean> getWeekRamk() {
        return weekRamk;
    }
}
