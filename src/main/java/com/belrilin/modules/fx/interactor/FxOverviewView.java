package com.belrilin.modules.fx.interactor;

import com.belrilin.modules.fx.entity.OverviewEntity;
import com.lorridor.common.base.LoadDataView;

/**
 * Screen callback that receives the whole OverviewEntity once the overview data has loaded.
 */
public interface FxOverviewView extends LoadDataView {
    public void onOverviewLoaded(OverviewEntity fxOverviewEntities);
}
