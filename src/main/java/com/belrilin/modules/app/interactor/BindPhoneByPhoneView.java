/*
 * Two callbacks beyond LoadDataView: one for a sent captcha and one for a verified captcha.
 */
package com.belrilin.modules.app.interactor;

import com.lorridor.common.base.LoadDataView;

/**
 * 功能：手机号校验
 */
public interface BindPhoneByPhoneView extends LoadDataView {

    void onCaptchaVerified();

    void onCaptchaSent();
}
