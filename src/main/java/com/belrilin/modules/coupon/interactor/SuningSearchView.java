/*
 * Uses set and add callbacks, both taking SuningListEntity, instead of the setMore naming used by
 * other views.
 */
package com.belrilin.modules.coupon.interactor;

import com.belrilin.modules.coupon.entity.SuningListEntity;
import com.lorridor.common.base.LoadDataView;

public interface SuningSearchView extends LoadDataView {

    void setSearchData(SuningListEntity data);

    void addSearchData(SuningListEntity data);
}
