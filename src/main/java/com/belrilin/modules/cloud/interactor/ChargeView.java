/*
 * Callbacks that receive a created charge order and the chargeable amounts response, beyond what
 * LoadDataView declares.
 */
package com.belrilin.modules.cloud.interactor;

import com.velvovan.bean.ChargeOrderBean;
import com.lorridor.common.base.LoadDataView;
import com.lorridor.network.bean.cloud.GetAmountResp;

public interface ChargeView extends LoadDataView {

    void showChargeOrder(ChargeOrderBean chargeOrderBean);

    void showAmount(GetAmountResp getAmountResp);
}
