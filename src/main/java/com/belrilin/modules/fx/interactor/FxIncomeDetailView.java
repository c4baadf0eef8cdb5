package com.belrilin.modules.fx.interactor;

import com.belrilin.modules.fx.entity.FxIncomeDetailEntity;
import com.lorridor.common.base.LoadDataView;

/**
 * Screen callback that receives one FxIncomeDetailEntity once an income detail request has loaded.
 */
public interface FxIncomeDetailView extends LoadDataView {
    public void onIncomeDetailLoaded(FxIncomeDetailEntity fxIncomeDetailEntity);
}
