/*
 * Returns BankFeeRecListEntity, BankPayRecListEntity and BankCardOverviewEntity data as RxJava
 * Observables. Each of the three loaders builds a BankCardService proxy from the injected
 * Retrofit, issues one request and maps the reply through ResponseTransformers.extractData(). The
 * retrofit field is filled only after construction, by BankCardRepositoryImplMembersInjector, so
 * the loaders work only on instances built through that path.
 */
package com.belrilin.modules.coupon.impl;

import com.belrilin.modules.coupon.entity.BankCardOverviewEntity;
import com.belrilin.modules.coupon.entity.BankFeeRecListEntity;
import com.belrilin.modules.coupon.entity.BankPayRecListEntity;
import com.belrilin.modules.coupon.repository.BankCardRepository;
import com.belrilin.modules.coupon.services.BankCardService;
import com.lorridor.common.network.retrofit.transformer.ResponseTransformers;

import io.reactivex.Observable;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class BankCardRepositoryImpl implements BankCardRepository {
    /**
     * Package-private so the members injector in this package can assign it; it stays null until
     * injectRetrofit runs.
     */
    @Inject
    Retrofit retrofit;

    @Inject
    public BankCardRepositoryImpl() {

    }

    @Override
    public Observable<BankFeeRecListEntity> loadFeeRecords(String wp) {
        return retrofit.create(BankCardService.class)
                .fetchSettleRecords(wp)
                .map(ResponseTransformers.extractData());
    }

    @Override
    public Observable<BankPayRecListEntity> loadPayRecords(String wp) {
        return retrofit.create(BankCardService.class)
                .fetchWithdrawRecords(wp)
                .map(ResponseTransformers.extractData());
    }

    @Override
    public Observable<BankCardOverviewEntity> loadOverview() {
        return retrofit.create(BankCardService.class)
                .fetchCardOverview()
                .map(ResponseTransformers.extractData());
    }
}
