/*
 * Wraps one NewFreeItemEntity reference, set in the constructor and replaceable by the setter. The
 * same object is stored, not a copy.
 */
package com.belrilin.modules.coupon.entity.event;

import com.belrilin.modules.coupon.entity.NewFreeItemEntity;

public class EventReqIsValid {

    private NewFreeItemEntity itemEntity;

    public EventReqIsValid(NewFreeItemEntity itemEntity) {
        this.itemEntity = itemEntity;
    }

    public NewFreeItemEntity getItemEntity() {
        return itemEntity;
    }

    public void setItemEntity(NewFreeItemEntity itemEntity) {
        this.itemEntity = itemEntity;
    }
}
