/*
 * Carries the red-packet home response as Gson parses it into nested beans: the money figures in
 * NewUserOverViewEntity, the packets as RedItemEntity rows and the detail link in RedUrlBean.
 * Every nested type also implements Serializable, which Java serialization needs for each
 * non-transient field, so the whole tree can be written into a Bundle without a
 * NotSerializableException. The class holds data only and does no checks.
 */
package com.belrilin.modules.app.entity.nrw;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * New-user red-packet home (api/3/red/list): header texts, the user's overview and one page of red packets.
 */
public class IndexRedEntity implements Serializable {

    /**
     * An int, not a boolean, so whatever number the JSON sends is kept; it is 0 when the key is
     * missing.
     */
    @Expose
    private int isNewUser;
    @Expose
    private String topImgUrl;
    @Expose
    private RedUrlBean redUrl;
    @Expose
    private String rule;
    @Expose
    private String way;
    @Expose
    private NewUserOverViewEntity overview;
    @Expose
    private List<RedItemEntity> list;
    @Expose
    private String wp;
    /**
     * The JSON key isEnd is mapped onto the field end, so the getter reads isEnd() rather than
     * isIsEnd(); a missing key leaves it false.
     */
    @Expose
    @SerializedName("isEnd")
    private boolean end;

    public int getIsNewUser() {
        return isNewUser;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    public String getTopImgUrl() {
        return topImgUrl;
    }

    public void setTopImgUrl(String topImgUrl) {
        this.topImgUrl = topImgUrl;
    }

    public RedUrlBean getRedUrl() {
        return redUrl;
    }

    public void setRedUrl(RedUrlBean redUrl) {
        this.redUrl = redUrl;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getWay() {
        return way;
    }

    public void setWay(String way) {
        this.way = way;
    }

    public NewUserOverViewEntity getOverview() {
        return overview;
    }

    public void setOverview(NewUserOverViewEntity overview) {
        this.overview = overview;
    }

    public List<RedItemEntity> getList() {
        return list;
    }

    public void setList(List<RedItemEntity> list) {
        this.list = list;
    }

    public String getWp() {
        return wp;
    }

    public void setWp(String wp) {
        this.wp = wp;
    }

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    /**
     * Nested so the redUrl JSON object maps to its own type; it must stay Serializable or writing
     * the parent would fail.
     */
    public static class RedUrlBean implements Serializable {

        @Expose
        private String detailUrl;

        public String getDetailUrl() {
            return detailUrl;
        }

        public void setDetailUrl(String detailUrl) {
            this.detailUrl = detailUrl;
        }
    }
}
