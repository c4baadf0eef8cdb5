/*
 * One no-argument callback, onWechatAuthorized, extends LoadDataView and delivers no payload.
 */
package com.belrilin.modules.app.interactor.wechat;

import com.lorridor.common.base.LoadDataView;

/**
 * 功能：微信授权
 */
public interface WechatOauthView extends LoadDataView {
    void onWechatAuthorized();
}
