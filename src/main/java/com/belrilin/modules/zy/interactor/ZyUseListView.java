/*
 * Callback that hands a screen an IndexRedEntity for its usable list.
 */
package com.belrilin.modules.zy.interactor;

import com.belrilin.modules.app.entity.nrw.IndexRedEntity;
import com.lorridor.common.base.LoadDataView;

public interface ZyUseListView extends LoadDataView {
    void setUsableRedList(IndexRedEntity entity);
}
