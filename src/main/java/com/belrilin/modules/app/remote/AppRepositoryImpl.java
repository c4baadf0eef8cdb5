/*
 * Wraps the remote AppService calls behind AppRepository. Each method builds a service proxy from
 * the injected Retrofit, calls the endpoint with its arguments unchanged, and maps the response
 * through ResponseTransformers. Calls with an Object result go through validateStatus, while calls
 * returning an entity go through extractData typed to that entity. The retrofit field must be set,
 * by the constructor or by field injection, before any method runs.
 */
package com.belrilin.modules.app.remote;

import com.belrilin.modules.app.entity.ApplyCodeInitEntity;
import com.belrilin.modules.app.entity.WebReqEntity;
import com.belrilin.modules.app.repository.AppRepository;
import com.belrilin.modules.app.services.AppService;
import com.lorridor.bean.ImageVerifyBean;
import com.lorridor.common.network.retrofit.transformer.ResponseTransformers;
import com.lorridor.network.bean.BaseResp;

import io.reactivex.Observable;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class AppRepositoryImpl implements AppRepository {

    /**
     * Package-private so the members injector in this package can assign it after construction.
     */
    @Inject
    Retrofit retrofit;

    @Inject
    public AppRepositoryImpl(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public Observable<Object> fetchUnbindPhoneCaptcha() {
        // Mapped with validateStatus and typed Object, so callers get no typed payload from this
        // call.
        return createService()
                .fetchUnbindPhoneCaptcha()
                .map(ResponseTransformers.<Object>validateStatus());
    }

    @Override
    public Observable<Object> fetchBindNewPhoneCaptcha(String phone, String isCheckCode, String checkCode) {
        // The three strings are passed to the service in the same order, and none is checked here.
        return createService()
                .fetchBindNewPhoneCaptcha(phone, isCheckCode, checkCode)
                .map(ResponseTransformers.<Object>validateStatus());
    }

    @Override
    public Observable<ImageVerifyBean> fetchImageCode(String phone) {
        return createService()
                .fetchImageCode(phone)
                .map(ResponseTransformers.<ImageVerifyBean>extractData());
    }

    @Override
    public Observable<Object> verifyUnbindAliAccount(String account) {
        return createService()
                .verifyUnbindAliAccount(account)
                .map(ResponseTransformers.<Object>validateStatus());
    }

    @Override
    public Observable<Object> verifyUnbindCaptcha(String phone, String captcha) {
        return createService()
                .verifyUnbindCaptcha(phone, captcha)
                .map(ResponseTransformers.<Object>validateStatus());
    }

    @Override
    public Observable<Object> bindNewPhoneByCaptcha(String phone, String captcha) {
        return createService()
                .bindNewPhoneByCaptcha(phone, captcha)
                .map(ResponseTransformers.<Object>validateStatus());
    }

    @Override
    public Observable<Object> applyCode(String code) {
        return createService()
                .applyCode(code)
                .map(ResponseTransformers.<Object>validateStatus());
    }

    @Override
    public Observable<ApplyCodeInitEntity> fetchInviteInfo() {
        return createService()
                .fetchInviteInfo()
                .map(ResponseTransformers.<ApplyCodeInitEntity>extractData());
    }

    @Override
    public Observable<WebReqEntity> fetchRebateMall(String adsId) {
        return createService()
                .fetchRebateMall(adsId)
                .map(ResponseTransformers.<WebReqEntity>extractData());
    }

    @Override
    public Observable<BaseResp> applyCodeDoubleCheck(String code) {
        // extractData is typed to BaseResp here, so the emitted item is declared as BaseResp
        // rather than as an entity class.
        return createService()
                .applyCodeDoubleCheck(code)
                .map(ResponseTransformers.<BaseResp>extractData());
    }

    /**
     * Calls retrofit.create on every use, so each repository method gets its own service proxy. A
     * null retrofit fails here with a NullPointerException.
     */
    private AppService createService(){
        return retrofit.create(AppService.class);
    }
}
