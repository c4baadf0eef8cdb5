/*
 * Supplies the charge screen's data calls, forwarding each one to YfdService through the provider
 * singleton.
 */
package com.belrilin.modules.yfd.model;

import com.belrilin.modules.yfd.YfdServiceProvider;
import com.belrilin.modules.yfd.bean.entity.YfdChargeEntity;
import com.belrilin.modules.yfd.bean.entity.YfdChargeResultEntity;
import com.belrilin.modules.yfd.contract.ChargeContract;
import com.lorridor.common.network.retrofit.transformer.ResponseTransformers;

import io.reactivex.Observable;

/**
 * Both calls unwrap the body with extractData, so subscribers receive the entity rather than the
 * ResponseBody wrapper.
 */
public class ChargeModel implements ChargeContract.Model {
    /**
     * Lists the charge options; ChargePresenter reads the amount, tip and tip link from the
     * result.
     */
    @Override
    public Observable<YfdChargeEntity> fetchChargeInfo() {
        return YfdServiceProvider.getInstance()
                .getService()
                .getChargeList()
                .map(ResponseTransformers.extractData());
    }

    /**
     * Arguments pass straight through as the month, amount and channel query parameters of
     * payOrder. Amount stays a String, so no number formatting happens here.
     */
    @Override
    public Observable<YfdChargeResultEntity> requestCharge(int month, String amount, String channel) {
        return YfdServiceProvider.getInstance()
                .getService()
                .createPayOrder(month, amount, channel)
                .map(ResponseTransformers.extractData());
    }
}
