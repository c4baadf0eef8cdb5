/*
 * Exposes three config fetches (init data, webview config and push info), each taking its stream
 * from the one injected InitRepositoryImpl and passing it with the observer to the inherited
 * execute.
 */
package com.belrilin.modules.coupon.usecase;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.domain.interactor.MultiUseCase;
import com.belrilin.modules.coupon.entity.WebviewConfigEntity;
import com.belrilin.modules.coupon.impl.InitRepositoryImpl;
import com.lorridor.bean.PushInfo;
import com.lorridor.network.bean.InitResp;

import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class CouponConfigUseCase extends MultiUseCase {

    @Inject
    InitRepositoryImpl configRepository;

    @Inject
    public CouponConfigUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {

        super(threadExecutor, postExecutionThread);
    }

    public void fetchInit(DisposableObserver<InitResp> observer) {
        // Each fetch is a separate execute call with its own observer type; the repository method
        // runs before execute is entered.
        execute(observer, configRepository.loadInit());
    }

    public void fetchWebviewConfig(DisposableObserver<WebviewConfigEntity> observer) {
        execute(observer, configRepository.loadWebviewConfig());
    }

    public void fetchPushInfo(DisposableObserver<PushInfo> observer) {
        execute(observer, configRepository.loadPushInfo());
    }

}
