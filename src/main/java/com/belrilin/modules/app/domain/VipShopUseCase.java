/*
 * Passes a paged request for VIP shop listings to the inherited execute of MultiUseCase, pairing
 * the caller's observer with the stream from the field-injected VipShopRepositoryImpl. wp and type
 * are handed on unchanged and in the same order.
 */
package com.belrilin.modules.app.domain;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.domain.interactor.MultiUseCase;
import com.belrilin.modules.app.entity.VipShopEntity;
import com.belrilin.modules.app.remote.VipShopRepositoryImpl;

import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class VipShopUseCase extends MultiUseCase {

    @Inject
    VipShopRepositoryImpl dataSource;

    @Inject
    public VipShopUseCase(ThreadExecutor taskExecutor, PostExecutionThread uiThread) {
        super(taskExecutor, uiThread);
    }

    public void getVipShops(DisposableObserver<VipShopEntity> observer, String wp, int type) {
        execute(observer, dataSource.fetchVipShopList(wp, type));
    }
}
