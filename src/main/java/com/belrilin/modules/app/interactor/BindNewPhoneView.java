package com.belrilin.modules.app.interactor;

import com.lorridor.common.base.LoadDataView;

/**
 * 功能：绑定新手机号
 */
public interface BindNewPhoneView extends LoadDataView {

    /**
     * An empty image captcha means none has to be solved before the SMS code is sent.
     */
    void showImageCaptcha(String imageCaptcha);

    void onBindSuccess();

    /**
     * Whether the image captcha dialog closes is set by the caller; the view does not derive it
     * itself.
     */
    void onCaptchaFailed(boolean closeImageCaptcha);

    void onCaptchaSent();
}
