package com.belrilin.modules.fx.interactor;

import com.lorridor.common.base.LoadDataView;
import com.lorridor.network.bean.BaseResp;

/**
 * Callbacks around binding: one fired when binding starts, one carrying the BaseResp on success.
 */
public interface TopCashBindAliView  extends LoadDataView {
    public void onBindAliSuccess(BaseResp bindAliResp);
    void onBindAliStart();

}
