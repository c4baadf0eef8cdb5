package com.belrilin.modules.fx.interactor;

import com.lorridor.common.base.LoadDataView;
import com.lorridor.network.bean.BindAliResp;

/**
 * Screen callback that receives the BindAliResp once account info has loaded.
 */
public interface BoolBindAliView extends LoadDataView {
    public void onAliInfoLoaded(BindAliResp resp);
}
