package com.belrilin.entity.event;

/**
 * Posted when a link asks the self-run tab to show the category with this id.
 */
public class EventSendZyCid {
    private final String cid;

    public EventSendZyCid(String cid) {
        this.cid = cid;
    }

    public String getCid() {
        return cid;
    }
}
