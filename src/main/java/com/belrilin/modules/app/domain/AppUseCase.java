package com.belrilin.modules.app.domain;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.domain.interactor.MultiUseCase;
import com.belrilin.modules.app.entity.ApplyCodeInitEntity;
import com.belrilin.modules.app.entity.WebReqEntity;
import com.belrilin.modules.app.repository.AppRepository;
import com.lorridor.bean.ImageVerifyBean;
import com.lorridor.network.bean.BaseResp;

import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

/**
 * Account requests of the app module: invite code, changing the bound phone and the rebate-mall
 * page. repository is field-injected and stays null until injected.
 */
public class AppUseCase extends MultiUseCase {

    @Inject
    AppRepository repository;

    @Inject
    public AppUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    public void fetchInviteInfo(DisposableObserver<ApplyCodeInitEntity> observer) {
        execute(observer, repository.fetchInviteInfo());
    }

    public void applyCode(DisposableObserver<Object> observer, String code) {
        execute(observer, repository.applyCode(code));
    }

    public void applyCodeDoubleCheck(DisposableObserver<BaseResp> observer, String code) {
        execute(observer, repository.applyCodeDoubleCheck(code));
    }

    /**
     * Sends the SMS code to the phone bound now, to unbind it.
     */
    public void fetchUnbindPhoneCaptcha(DisposableObserver<Object> observer) {
        execute(observer, repository.fetchUnbindPhoneCaptcha());
    }

    public void verifyUnbindCaptcha(DisposableObserver<Object> observer, String phone, String captcha) {
        execute(observer, repository.verifyUnbindCaptcha(phone, captcha));
    }

    public void verifyUnbindAliAccount(DisposableObserver<Object> observer, String account) {
        execute(observer, repository.verifyUnbindAliAccount(account));
    }

    public void fetchImageCode(DisposableObserver<ImageVerifyBean> observer, String phone) {
        execute(observer, repository.fetchImageCode(phone));
    }

    /**
     * Sends the SMS code to the new phone; isCheckCode is "1" when checkCode carries an image code.
     */
    public void fetchBindNewPhoneCaptcha(DisposableObserver<Object> observer, String phone, String isCheckCode, String checkCode) {
        execute(observer, repository.fetchBindNewPhoneCaptcha(phone, isCheckCode, checkCode));
    }

    public void bindNewPhoneByCaptcha(DisposableObserver<Object> observer, String phone, String captcha) {
        execute(observer, repository.bindNewPhoneByCaptcha(phone, captcha));
    }

    public void fetchRebateMall(DisposableObserver<WebReqEntity> observer, String adsId) {
        execute(observer, repository.fetchRebateMall(adsId));
    }
}
