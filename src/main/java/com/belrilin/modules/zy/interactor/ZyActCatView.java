/*
 * Callback that receives the activity categories in one entity.
 */
package com.belrilin.modules.zy.interactor;

import com.belrilin.modules.zy.entity.ZyActivityCategotyEntity;
import com.lorridor.common.base.LoadDataView;

public interface ZyActCatView extends LoadDataView {
    void showActivityCategories(ZyActivityCategotyEntity zyActivityCategotyEntity);
}
