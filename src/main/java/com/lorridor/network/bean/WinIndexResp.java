/*
 * Gson fills a paged list of WinIndexItem entries together with rules and barrage URLs, an end
 * flag, the wp string and three integer counts.
 */
package com.lorridor.network.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorridor.bean.WinIndexItem;
import java.io.Serializable;
import java.util.List;

public class WinIndexResp implements Serializable {
    @Expose
    @SerializedName("rulesUrl")
    private String rulesUrl;

    /**
     * Bound to the key isEnd; an absent key means false.
     */
    @Expose
    @SerializedName("isEnd")
    private boolean end;

    @Expose
    @SerializedName("barrageUrl")
    private String barrageUrl;

    @Expose
    @SerializedName("wp")
    private String wp;

    @Expose
    @SerializedName("list")
    private List<WinIndexItem> list;

    /**
     * The three counts are ints, so a missing key reads as 0, and a value with a fraction or
     * beyond the int range makes Gson fail.
     */
    @Expose
    @SerializedName("remainCoupons")
    private int remainCoupons;

    @Expose
    @SerializedName("totalCount")
    private int totalCount;

    @Expose
    @SerializedName("lotteryCount")
    private int lotteryCount;

    public String getRulesUrl() {
        return rulesUrl;
    }

    public boolean isEnd() {
        return end;
    }

    public String getBarrageUrl() {
        return barrageUrl;
    }

    public String getWp() {
        return wp;
    }

    public List<WinIndexItem> getList() {
        return list;
    }

    public int getRemainCoupons() {
        return remainCoupons;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getLotteryCount() {
        return lotteryCount;
    }
}
