package com.belrilin.modules.fx.repository;

import com.lorridor.network.bean.BaseResp;
import com.lorridor.network.bean.BindAliResp;

import io.reactivex.Observable;

import java.util.Map;

/**
 * These methods emit the payload without the ResponseBody wrapper that AliPayService returns.
 */
public interface AliPayRepository {
    Observable<BindAliResp> fetchAliInfo();

    Observable<BaseResp> bindAliAccount(Map<String, String> params);

    Observable<BaseResp> fetchCaptcha();

    Observable<BaseResp> reApplyAli(Map<String, String> params);

}
