/*
 * Callbacks a presenter uses for apply-code init data, a result tip string and submit success, on
 * top of LoadDataView.
 */
package com.belrilin.modules.app.interactor;

import com.belrilin.modules.app.entity.ApplyCodeInitEntity;
import com.lorridor.common.base.LoadDataView;

/**
 * 功能：自购编码
 */
public interface AppSelfCodeView extends LoadDataView {

    void showApplyCodeInit(ApplyCodeInitEntity entity);

    void showApplyCodeResult(String tips);

    void showSubmitSuccess();
}
