/*
 * Shop list callbacks taking a FilterListEntity: the method called, not the payload, separates set
 * from add.
 */
package com.belrilin.modules.zy.interactor;

import com.belrilin.modules.zy.entity.FilterListEntity;
import com.lorridor.common.base.LoadDataView;

public interface ZyShopListView extends LoadDataView {
    void setShopList(FilterListEntity filterListEntity);
    void addShopList(FilterListEntity filterListEntity);
}
