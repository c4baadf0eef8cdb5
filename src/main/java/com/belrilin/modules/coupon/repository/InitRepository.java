/*
 * Three no-argument loads, each returned as an RxJava Observable, for the init response, push info
 * and the webview config entity.
 */
package com.belrilin.modules.coupon.repository;

import com.belrilin.modules.coupon.entity.WebviewConfigEntity;
import com.lorridor.bean.PushInfo;
import com.lorridor.network.bean.InitResp;

import io.reactivex.Observable;

public interface InitRepository {

    Observable<InitResp> loadInit();

    Observable<PushInfo> loadPushInfo();

    Observable<WebviewConfigEntity> loadWebviewConfig();
}
