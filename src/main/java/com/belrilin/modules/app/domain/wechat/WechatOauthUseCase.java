/*
 * Runs the two WeChat OAuth requests through the inherited execute of MultiUseCase, each with a
 * BaseResp observer and a stream from the field-injected WechatOauthrepository. login forwards the
 * given code unchanged, and checkLogin takes no argument.
 */
package com.belrilin.modules.app.domain.wechat;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.domain.interactor.MultiUseCase;
import com.belrilin.modules.app.repository.wechat.WechatOauthrepository;
import com.lorridor.network.bean.BaseResp;

import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class WechatOauthUseCase extends MultiUseCase {

    /**
     * Null until the members injector sets it after construction.
     */
    @Inject
    WechatOauthrepository repository;

    @Inject
    public WechatOauthUseCase(ThreadExecutor taskExecutor, PostExecutionThread uiThread) {
        super(taskExecutor, uiThread);
    }

    public void login(DisposableObserver<BaseResp> observer, String code) {
        execute(observer, repository.fetchWechatOauthToken(code));
    }

    public void checkLogin(DisposableObserver<BaseResp> observer) {
        execute(observer, repository.fetchWechatOauth());
    }
}
