package com.belrilin.modules.app.entity.nrw;

/**
 * EventBus event from a red-packet item: type is the item's type (104 for the share button) and id
 * the red packet's id as text.
 */
public class RedEventEntity {

    private int type;
    private String id;

    public RedEventEntity(int type, String id) {
        this.type = type;
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }
}
