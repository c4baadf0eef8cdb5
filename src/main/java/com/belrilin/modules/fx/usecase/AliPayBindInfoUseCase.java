/*
 * Fetches the user's bound account info through AliPayRepository and hands that stream, with the
 * caller's observer, to the base class's execute. The repository field is injected after the
 * constructor runs, so fetchBindInfo must not be called before injection.
 */
package com.belrilin.modules.fx.usecase;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.domain.interactor.MultiUseCase;
import com.belrilin.modules.fx.repository.AliPayRepository;
import com.lorridor.network.bean.BindAliResp;

import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class AliPayBindInfoUseCase extends MultiUseCase {

    @Inject
    AliPayRepository repository;

    @Inject
    public AliPayBindInfoUseCase(ThreadExecutor threadExecutor,
                                 PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    //获取绑定用户信息
    public void fetchBindInfo(DisposableObserver<BindAliResp> observer) {
        execute(observer, repository.fetchAliInfo());
    }
}
