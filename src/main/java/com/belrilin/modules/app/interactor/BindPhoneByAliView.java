/*
 * Adds one callback, onAliAccountVerified, to the LoadDataView contract.
 */
package com.belrilin.modules.app.interactor;

import com.lorridor.common.base.LoadDataView;

/**
 * 功能：支付宝校验
 */
public interface BindPhoneByAliView extends LoadDataView {

    void onAliAccountVerified();
}
