package com.belrilin.modules.fx.interactor;

import com.belrilin.modules.fx.entity.TopBindResp;
import com.belrilin.modules.fx.entity.TopCashEntity;
import com.velvovan.bean.ChargeOrderBean;
import com.lorridor.common.base.LoadDataView;

/**
 * Feature: top cash view interface
 */
public interface TopCashView  extends LoadDataView {
    /**
     * Method that control the getting of a balance list
     *
     * @param data data
     */
    void onBalanceLoaded(TopCashEntity data);

    /**
     * Method that control the getting of a top cash info
     *
     * @param tb tb
     */
    void onPayInfoLoaded(TopBindResp tb);

    /**
     * Method that control the getting of a PaymentSign
     */
    void onSignSuccess(ChargeOrderBean orderBean);

    /**
     * Method that control the getting of a more balance list
     *
     * @param data data
     */
    void onMoreBalanceLoaded(TopCashEntity data);


}
