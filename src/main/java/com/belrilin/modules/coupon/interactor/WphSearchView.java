/*
 * Matches SuningSearchView's pattern of a set callback and an add callback, here both taking
 * WphListEntity.
 */
package com.belrilin.modules.coupon.interactor;

import com.belrilin.modules.coupon.entity.WphListEntity;
import com.lorridor.common.base.LoadDataView;

public interface WphSearchView extends LoadDataView {

    void setSearchData(WphListEntity data);

    void addSearchData(WphListEntity data);
}
