/*
 * Groups the account-binding calls on AliPayRepository: each method asks the repository for a
 * stream and hands it, with the caller's observer, to the base class's execute. The repository is
 * field-injected after construction.
 */
package com.belrilin.modules.fx.usecase;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.domain.interactor.MultiUseCase;
import com.belrilin.modules.fx.repository.AliPayRepository;
import com.lorridor.network.bean.BaseResp;
import com.lorridor.network.bean.BindAliResp;

import io.reactivex.observers.DisposableObserver;

import java.util.Map;

import javax.inject.Inject;

public class AliPayUseCase extends MultiUseCase {

    @Inject
    AliPayRepository repository;

    @Inject
    public AliPayUseCase(ThreadExecutor threadExecutor,
                         PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    //获取绑定用户信息
    public void fetchBindInfo(DisposableObserver<BindAliResp> observer) {
        execute(observer, repository.fetchAliInfo());
    }

    //绑定支付宝账号
    public void bindAlipay(DisposableObserver<BaseResp> observer, Map<String, String> map) {
        execute(observer, repository.bindAliAccount(map));
    }

    /**
     * Forwards the map unchanged to the repository's reApplyAli.
     */
    public void unbindAlipay(DisposableObserver<BaseResp> observer, Map<String, String> map) {
        execute(observer, repository.reApplyAli(map));
    }

    /**
     * Takes no input and delegates to the repository's fetchCaptcha.
     */
    public void removeBinding(DisposableObserver<BaseResp> observer) {
        execute(observer, repository.fetchCaptcha());
    }
}
