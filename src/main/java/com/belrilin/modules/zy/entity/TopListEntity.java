package com.belrilin.modules.zy.entity;

import java.util.List;
import java.io.Serializable;

/**
 * Page of the sales ranking of one category.
 */
public class TopListEntity implements Serializable {
    private List<TopListItemEntity> list;
    private String wp;
    private boolean isEnd;

    public List<TopListItemEntity> getList() {
        return list;
    }

    public String getWp() {
        return wp;
    }

    public boolean isEnd() {
        return isEnd;
    }
}
