package com.belrilin.modules.app.entity.zone;

/**
 * EventBus event asking a zone page to select the category tab with this cid. type is the zone
 * tab position the event is meant for.
 */
public class SelectZoneEntity {

    private int type;
    private int cid;

    public SelectZoneEntity(int type, int cid) {
        this.type = type;
        this.cid = cid;
    }

    public int getType() {
        return type;
    }

    public int getCid() {
        return cid;
    }
}
