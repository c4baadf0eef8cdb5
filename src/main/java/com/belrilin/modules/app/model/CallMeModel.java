/*
 * Implements CallMeContract.Model with three network calls on CallMeService. getCategories goes
 * through fetchBanners, getCallMe through fetchBalance, and queryCallMe passes phone, category id
 * and good id to callMe. Each method builds the service from the RetrofitManager singleton and
 * maps the response through ResponseTransformers.extractData to the typed entity. Nothing here
 * subscribes, so the caller chooses threading and when to subscribe.
 */
package com.belrilin.modules.app.model;

import com.belrilin.modules.app.contract.CallMeContract;
import com.belrilin.modules.app.entity.CallMeEntity;
import com.belrilin.modules.app.entity.SuningCategoryEntity;
import com.belrilin.modules.app.services.CallMeService;
import com.lorridor.common.network.retrofit.RetrofitManager;
import com.lorridor.common.network.retrofit.transformer.ResponseTransformers;

import io.reactivex.Observable;

public class CallMeModel implements CallMeContract.Model {
    @Override
    public Observable<SuningCategoryEntity> getCategories() {
        return RetrofitManager.getInstance().createService(CallMeService.class)
                .fetchBanners().map(ResponseTransformers.<SuningCategoryEntity>extractData());
    }

    @Override
    public Observable<CallMeEntity> getCallMe() {
        return RetrofitManager.getInstance().createService(CallMeService.class)
                .fetchBalance().map(ResponseTransformers.<CallMeEntity>extractData());
    }

    @Override
    public Observable<CallMeEntity> queryCallMe(String phone, String cateId, String goodId) {
        return RetrofitManager.getInstance().createService(CallMeService.class)
                .callMe(phone,cateId,goodId).map(ResponseTransformers.<CallMeEntity>extractData());
    }
}
