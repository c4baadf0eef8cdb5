/*
 * Same shape as CollectListEvent: a ListBean list and a separate count, set together in the
 * constructor and changeable one at a time.
 */
package com.belrilin.event;

import com.belrilin.modules.app.entity.CollectListEntity;

import java.util.List;

public class CollectListUpdateEvent {

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<CollectListEntity.ListBean> getList() {
        return list;
    }

    public void setList(List<CollectListEntity.ListBean> list) {
        this.list = list;
    }

    private List<CollectListEntity.ListBean> list;
    private int count;
    /**
     * The list reference is stored as passed, without copying.
     */
    public CollectListUpdateEvent(List<CollectListEntity.ListBean> list, int count) {
        this.list=list;
        this.count=count;
    }
}
