package com.belrilin.modules.fx.interactor;

import com.belrilin.modules.fx.entity.DayMonthOverViewDetailEntity;
import com.belrilin.modules.fx.v2.bean.entity.ConfigEntity;
import com.lorridor.common.base.LoadDataView;

/**
 * Two separate callbacks, one for the day/month overview detail and one for the ConfigEntity. The
 * interface sets no order between them.
 */
public interface OverviewDetailView extends LoadDataView {
    void onOverviewDetailLoaded(DayMonthOverViewDetailEntity detail);

    void onOverviewConfigLoaded(ConfigEntity config);
}
