package com.belrilin.modules.app.data.wechat;

import com.belrilin.modules.app.repository.wechat.WechatOauthrepository;
import com.belrilin.modules.app.services.wechat.WechatOauthService;
import com.lorridor.common.network.retrofit.transformer.ResponseTransformers;
import com.lorridor.network.bean.BaseResp;

import io.reactivex.Observable;

import javax.inject.Inject;

import retrofit2.Retrofit;

/**
 * Binds the user's WeChat account with an auth code, or unbinds it, on WechatOauthService.
 * retrofit is field-injected and stays null until injected.
 */
public class WechatOauthRepositoryImpl implements WechatOauthrepository {

    @Inject
    public Retrofit retrofit;

    @Inject
    public WechatOauthRepositoryImpl() {
    }

    @Override
    public Observable<BaseResp> fetchWechatOauthToken(String code) {
        return createService().bindWechat(code).map(ResponseTransformers.<BaseResp>extractData());
    }

    @Override
    public Observable<BaseResp> fetchWechatOauth() {
        return createService().unbindWechat().map(ResponseTransformers.<BaseResp>extractData());
    }

    private WechatOauthService createService() {
        return retrofit.create(WechatOauthService.class);
    }
}
