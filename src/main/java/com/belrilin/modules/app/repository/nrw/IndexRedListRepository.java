package com.belrilin.modules.app.repository.nrw;

import com.belrilin.modules.app.entity.nrw.BarrageEntity;
import com.belrilin.modules.app.entity.nrw.IndexRedEntity;
import com.belrilin.modules.app.entity.nrw.ShareEntity;
import com.lorridor.network.bean.BaseResp;

import io.reactivex.Observable;

/**
 * 功能：首页红包
 */
public interface IndexRedListRepository {
    Observable<IndexRedEntity> fetchIndexRed(String wp);

    Observable<BarrageEntity> fetchBarrages();

    /**
     * submitIndexRed takes the red packet id as a String, so callers choose its format.
     */
    Observable<BaseResp> submitIndexRed(String id);

    Observable<ShareEntity> fetchShares();
}
