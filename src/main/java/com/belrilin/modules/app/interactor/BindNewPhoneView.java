package com.belrilin.modules.app.interactor;

import com.lorridor.common.base.LoadDataView;

/**
 * 功能：绑定新手机号
 */
public interface BindNewPhoneView extends LoadDataView {

    /**
     * The bound number comes in as a String, so its formatting is kept as given.
     */
    void showBoundPhone(String phone);

    void resetCountdown();

    /**
     * Enabling is set by the caller; the view does not derive it itself.
     */
    void setSubmitEnabled(boolean enabled);

    void onBindSuccess();
}
