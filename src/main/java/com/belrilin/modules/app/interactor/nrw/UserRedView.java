/*
 * Two no-argument callbacks beyond LoadDataView, one for the opened state and one for the claimed
 * state.
 */
package com.belrilin.modules.app.interactor.nrw;

import com.lorridor.common.base.LoadDataView;

/**
 * 功能：个人中心红包
 */
public interface UserRedView extends LoadDataView {

    void showRedOpened();

    void showRedClaimed();
}
