/*
 * Implements AliPayRepository by forwarding each call to an AliPayService proxy created by the
 * injected Retrofit. Every response is mapped through ResponseTransformers.extractData() to the
 * repository's return type. The retrofit field must be set by injection before any method runs, or
 * retrofit.create throws a NullPointerException.
 */
package com.belrilin.modules.fx.remote;

import com.belrilin.modules.fx.repository.AliPayRepository;
import com.belrilin.modules.fx.services.AliPayService;
import com.lorridor.common.network.retrofit.transformer.ResponseTransformers;
import com.lorridor.network.bean.BaseResp;
import com.lorridor.network.bean.BindAliResp;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class AliPayRepositoryImpl implements AliPayRepository {

    @Inject
    Retrofit retrofit;

    @Inject
    public AliPayRepositoryImpl() {
    }

    @Override
    public Observable<BindAliResp> fetchAliInfo() {
        // A new service proxy is built on each call instead of being stored, so every method reads
        // the current retrofit field.
        AliPayService aliPayService = retrofit.create(AliPayService.class);
        return aliPayService.getAliInfo().map(ResponseTransformers.<BindAliResp>extractData());
    }

    @Override
    public Observable<BaseResp> bindAliAccount(Map<String, String> aliAccountData) {
        AliPayService aliPayService = retrofit.create(AliPayService.class);
        return aliPayService.bindAliAccount(aliAccountData).map(ResponseTransformers.<BaseResp>extractData());
    }

    @Override
    public Observable<BaseResp> fetchCaptcha() {
        AliPayService aliPayService = retrofit.create(AliPayService.class);
        return aliPayService.getCaptcha().map(ResponseTransformers.<BaseResp>extractData());
    }

    @Override
    public Observable<BaseResp> reApplyAli(Map<String, String> reApplyAliData) {
        AliPayService aliPayService = retrofit.create(AliPayService.class);
        return aliPayService.reApplyAli(reApplyAliData).map(ResponseTransformers.<BaseResp>extractData());
    }
}
