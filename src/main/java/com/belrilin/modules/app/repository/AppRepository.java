/*
 * Mirrors ten of AppService's twelve endpoints with the same names and parameters, and
 * fetchPreferredItem and batchTransLink have no counterpart here. Calls that AppService wraps in
 * StatusBody surface here as Observable<Object>.
 */
package com.belrilin.modules.app.repository;

import com.belrilin.modules.app.entity.ApplyCodeInitEntity;
import com.belrilin.modules.app.entity.WebReqEntity;
import com.lorridor.bean.ImageVerifyBean;
import com.lorridor.network.bean.BaseResp;

import io.reactivex.Observable;

/**
 * Returns payload types, never the StatusBody or ResponseBody envelopes that AppService declares.
 */
public interface AppRepository {

    Observable<Object> fetchUnbindPhoneCaptcha();

    Observable<ImageVerifyBean> fetchImageCode(String phone);

    Observable<Object> verifyUnbindCaptcha(String phone, String captcha);

    Observable<Object> fetchBindNewPhoneCaptcha(String phone, String isCheckCode, String checkCode);

    Observable<ApplyCodeInitEntity> fetchInviteInfo();

    Observable<Object> verifyUnbindAliAccount(String account);

    Observable<Object> bindNewPhoneByCaptcha(String phone, String captcha);

    Observable<Object> applyCode(String code);

    /**
     * Unlike applyCode, which emits a bare Object, this emits a BaseResp that callers can inspect.
     */
    Observable<BaseResp> applyCodeDoubleCheck(String code);

    Observable<WebReqEntity> fetchRebateMall(String adsId);
}
