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

    Observable<ImageVerifyBean> fetchImageCode(String checkCode);

    Observable<Object> verifyUnbindCaptcha(String checkCode, String captcha);

    Observable<Object> fetchBindNewPhoneCaptcha(String checkCode, String imageCode, String captcha);

    Observable<ApplyCodeInitEntity> fetchInviteInfo();

    Observable<Object> verifyUnbindAliAccount(String checkCode);

    Observable<Object> bindNewPhoneByCaptcha(String checkCode, String captcha);

    /**
     * applyCode yields a bare Object, so callers get no typed result.
     */
    Observable<Object> applyCode(String param);

    /**
     * applyCodeDoubleCheck yields BaseResp, unlike applyCode.
     */
    Observable<BaseResp> applyCodeDoubleCheck(String param);

    Observable<WebReqEntity> fetchRebateMall(String spUnionId);
}
