/*
 * Activity list callbacks: set and add take the same entity, so the method called is what
 * separates them.
 */
package com.belrilin.modules.zy.interactor;

import com.belrilin.modules.zy.entity.ActCatListEntity;
import com.lorridor.common.base.LoadDataView;

public interface ZyActCatListView extends LoadDataView {
    void setActList(ActCatListEntity actCatListEntity);
    void addActList(ActCatListEntity actCatListEntity);
}
