/*
 * Carries a list of CollectListEntity.ListBean items and a count, both set in the constructor.
 */
package com.belrilin.event;

import com.belrilin.modules.app.entity.CollectListEntity;

import java.util.List;

public class CollectListEvent {

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<CollectListEntity.ListBean> getCollectList() {
        return collectList;
    }

    public void setCollectList(List<CollectListEntity.ListBean> collectList) {
        this.collectList = collectList;
    }

    private List<CollectListEntity.ListBean> collectList;
    private int count;
    /**
     * The count is stored as given, not taken from the list size, and either one can be replaced
     * alone by its setter.
     */
    public CollectListEvent(List<CollectListEntity.ListBean> list, int count) {
        this.collectList=list;
        this.count=count;
    }
}
