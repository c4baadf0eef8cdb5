/*
 * Four display callbacks that mirror IndexRedListRepository: showIndexRed and showMoreIndexRed
 * take IndexRedEntity, and barrage and share data each arrive through their own method.
 */
package com.belrilin.modules.app.interactor.nrw;

import com.belrilin.modules.app.entity.nrw.BarrageEntity;
import com.belrilin.modules.app.entity.nrw.IndexRedEntity;
import com.belrilin.modules.app.entity.nrw.ShareEntity;
import com.lorridor.common.base.LoadDataView;

/**
 * 功能：首页红包
 */
public interface IndexRedView extends LoadDataView {

    void showIndexRed(IndexRedEntity indexRed);

    void showMoreIndexRed(IndexRedEntity indexRed);

    void showBarrage(BarrageEntity barrage);

    void showShare(ShareEntity shareEntity);
}
