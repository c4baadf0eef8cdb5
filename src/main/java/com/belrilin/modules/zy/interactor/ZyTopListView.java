/*
 * Callbacks for TopListEntity lists: both take that type, so the method called separates set from
 * add.
 */
package com.belrilin.modules.zy.interactor;

import com.belrilin.modules.zy.entity.TopListEntity;
import com.lorridor.common.base.LoadDataView;

public interface ZyTopListView extends LoadDataView {
    void setTopList(TopListEntity zyTopListEntity);
    void addTopList(TopListEntity zyTopListEntity);
}
