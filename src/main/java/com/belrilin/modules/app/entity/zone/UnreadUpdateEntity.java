package com.belrilin.modules.app.entity.zone;

import com.google.gson.annotations.Expose;
import java.io.Serializable;

/**
 * Last update time of one college course type, kept in the zone cache.
 */
public class UnreadUpdateEntity implements Serializable {

    @Expose
    private int cid;
    @Expose
    private long update;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public long getUpdate() {
        return update;
    }

    public void setUpdate(long update) {
        this.update = update;
    }

    public UnreadUpdateEntity(int cid, long update) {
        this.cid = cid;
        this.update = update;
    }
}
