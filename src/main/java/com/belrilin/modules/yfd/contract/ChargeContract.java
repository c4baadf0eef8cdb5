/*
 * Declares the view, model and presenter roles for the charge screen. YfdChargeActivity requests
 * charge info on start and expects showChargeInfo to give the unit price in hundredths. Its
 * confirm button calls createCharge, and startPayment is handed a charge string to pay with.
 */
package com.belrilin.modules.yfd.contract;

import com.belrilin.modules.yfd.bean.entity.YfdChargeEntity;
import com.belrilin.modules.yfd.bean.entity.YfdChargeResultEntity;
import com.lorridor.common.base.LoadDataView;
import com.lorridor.common.base.ViewPresent;

import io.reactivex.Observable;

public interface ChargeContract {

    interface View extends LoadDataView {

        void showChargeInfo(int unitPrice, String tip, String tipLink);

        void startPayment(String chargeInfo);

    }

    interface Model {

        Observable<YfdChargeEntity> fetchChargeInfo();

        Observable<YfdChargeResultEntity> requestCharge(int quantity, String money, String channel);

    }

    interface Presenter extends ViewPresent {

        void requestChargeInfo();

        /**
         * YfdChargeActivity passes channel "2" when the rb_wechat radio is checked and "1"
         * otherwise, and it passes money as a decimal string such as "7.5".
         */
        void createCharge(int quantity, String money, String channel);

    }

}
