/*
 * Carries one zone-list action through EventBus from an item to its handler. The constructors fill
 * different sets of fields: id with position, view and detailBean, or itemId, activityId, cpsId
 * and type. Each of them goes through the three-argument constructor, so action, id and child are
 * always set. Fields a constructor does not fill stay null or 0.
 */
package com.belrilin.modules.app.entity.zone;

import android.view.View;

import com.lorridor.bean.ZoneDetailBean;

/**
 * EventBus event posted by a zone list item. action: 1 download the media, 2/6 share, 3 open the
 * gallery, 4 material share, 5 copy the comment. child tells whether it comes from a pushed
 * (child) page rather than the zone tab itself.
 */
public class EventShareZone {

    private int action;
    private String id;
    private String itemId;
    private String activityId;
    private String mCpsId;
    private int type;
    private int position;
    /**
     * Holds the item's live View, so the event should not be kept after it is handled or it keeps
     * that view and its context in memory.
     */
    private View view;
    private boolean child;
    private ZoneDetailBean detailBean;

    public EventShareZone(int action, String id, boolean child) {
        this.action = action;
        this.id = id;
        this.child = child;
    }

    public EventShareZone(int action, String id, int position, View view, boolean child, ZoneDetailBean detailBean) {
        this(action, id, child);
        this.position = position;
        this.view = view;
        this.detailBean = detailBean;
    }

    public EventShareZone(int action, String itemId, String activityId, String cpsId, int type, boolean child) {
        // Passes null as id, so getId() returns null for events built this way.
        this(action, null, itemId, activityId, cpsId, type, child);
    }

    public EventShareZone(int action, String id, String itemId, String activityId, String cpsId, int type, boolean child) {
        this(action, id, child);
        this.itemId = itemId;
        this.activityId = activityId;
        this.mCpsId = cpsId;
        this.type = type;
    }

    public int getAction() {
        return action;
    }

    public String getId() {
        return id;
    }

    public String getItemId() {
        return itemId;
    }

    public String getActivityId() {
        return activityId;
    }

    /**
     * The getter name keeps the field's m prefix, so it reads getmCpsId.
     */
    public String getmCpsId() {
        return mCpsId;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    public View getView() {
        return view;
    }

    public boolean isChild() {
        return child;
    }

    public ZoneDetailBean getDetailBean() {
        return detailBean;
    }
}
