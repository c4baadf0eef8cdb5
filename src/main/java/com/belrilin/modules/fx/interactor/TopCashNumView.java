package com.belrilin.modules.fx.interactor;

import com.belrilin.modules.fx.entity.TopBindResp;
import com.lorridor.common.base.LoadDataView;

/**
 * Withdrawal screen callbacks for loaded pay info, a withdrawal start, and a failure with numeric
 * code and message.
 */
public interface TopCashNumView extends LoadDataView {
    void onPayInfoLoaded(TopBindResp tb);

    void onWithdrawStart();

    void onWithdrawError(int code, String msg);

}
