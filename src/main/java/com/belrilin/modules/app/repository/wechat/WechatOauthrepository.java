/*
 * Two calls that both emit BaseResp: fetchWechatOauthToken takes a code string and
 * fetchWechatOauth takes no arguments.
 */
package com.belrilin.modules.app.repository.wechat;

import com.lorridor.network.bean.BaseResp;

import io.reactivex.Observable;

/**
 * 功能：微信授权接口
 */
public interface WechatOauthrepository {

    Observable<BaseResp> fetchWechatOauthToken(String code);

    Observable<BaseResp> fetchWechatOauth();
}
