/*
 * Callback through which a screen receives the category list entity.
 */
package com.belrilin.modules.zy.interactor;

import com.belrilin.modules.zy.entity.ZyCategoryBeanListEntity;
import com.lorridor.common.base.LoadDataView;

public interface ZyCategoryView extends LoadDataView {
    void setCategoryList(ZyCategoryBeanListEntity categoryBeanListEntity);
}
