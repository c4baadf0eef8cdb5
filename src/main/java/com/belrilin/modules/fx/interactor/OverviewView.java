package com.belrilin.modules.fx.interactor;

import com.belrilin.modules.fx.entity.DayMonthOverViewEntity;
import com.lorridor.common.base.LoadDataView;

/**
 * Screen callback that receives the DayMonthOverViewEntity once the day and month overview loads.
 */
public interface OverviewView extends LoadDataView {
    void onDayMonthOverviewLoaded(DayMonthOverViewEntity entity);
}
