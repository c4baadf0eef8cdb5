/*
 * Screen callbacks for an account refresh, a sent captcha, and a finished bind carrying its
 * BaseResp.
 */
package com.belrilin.modules.fx.interactor;

import com.lorridor.common.base.LoadDataView;
import com.lorridor.network.bean.BaseResp;

public interface BindAliAccountView extends LoadDataView {
    public void onAliAccountRefresh();

    void onCaptchaSent();

    void onBindAliAccountSuccess(BaseResp bindAliResp);
}
