/*
 * Bundles a YouxuanBean, a ZoneGoodsItemChildEntity and a boolean isYx flag into one Serializable
 * holder. The only constructor takes all three, so callers supply them up front. Each one can be
 * replaced later through its setter, and the boolean accessors use the isYx/setYx naming.
 */
package com.lorridor.bean;

import com.belrilin.modules.app.entity.zone.ZoneGoodsItemChildEntity;
import com.lorridor.network.bean.YouxuanBean;

import java.io.Serializable;

public class ZoneDetailBean implements Serializable {

    public ZoneDetailBean( YouxuanBean youxuanBean, boolean isYx,ZoneGoodsItemChildEntity childEntity) {
        this.youxuanBean = youxuanBean;
        this.isYx = isYx;
        this.childEntity = childEntity;
    }

    YouxuanBean youxuanBean;

    boolean isYx;

    ZoneGoodsItemChildEntity childEntity;

    public YouxuanBean getYouxuanBean() {
        return youxuanBean;
    }

    public void setYouxuanBean(YouxuanBean youxuanBean) {
        this.youxuanBean = youxuanBean;
    }

    public boolean isYx() {
        return isYx;
    }

    public void setYx(boolean yx) {
        isYx = yx;
    }

    public ZoneGoodsItemChildEntity getChildEntity() {
        return childEntity;
    }

    public void setChildEntity(ZoneGoodsItemChildEntity childEntity) {
        this.childEntity = childEntity;
    }
}
