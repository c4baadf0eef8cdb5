/*
 * Hands a WebReqEntity to the view to load, the type AppRepository.fetchRebateMall emits.
 */
package com.belrilin.modules.app.interactor;

import com.belrilin.modules.app.entity.WebReqEntity;
import com.lorridor.common.base.LoadDataView;

/**
 * 功能：三方商城
 */
public interface ThreePartView extends LoadDataView {
    void loadWebPage(WebReqEntity entity);
}
