package com.belrilin.modules.fx.interactor;

import com.belrilin.modules.fx.entity.DayMonthOverViewHistoryEntity;
import com.lorridor.common.base.LoadDataView;

/**
 * Screen callback that receives a DayMonthOverViewHistoryEntity when an overview history request
 * completes.
 */
public interface OverviewHistoryView extends LoadDataView {

    void onOverviewHistoryLoaded(DayMonthOverViewHistoryEntity data);
}
