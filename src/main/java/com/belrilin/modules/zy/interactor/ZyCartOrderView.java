/*
 * Callback that receives a ChargeOrderBean for the screen to show.
 */
package com.belrilin.modules.zy.interactor;

import com.velvovan.bean.ChargeOrderBean;
import com.lorridor.common.base.LoadDataView;

public interface ZyCartOrderView extends LoadDataView {
    void showChargeOrder(ChargeOrderBean chargeOrderBean);
}
