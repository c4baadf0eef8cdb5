/*
 * Fetches one page of the team list. The caller's map is forwarded unchanged as query parameters,
 * and only the unwrapped TeamListEntity reaches TeamListPresenter.
 */
package com.belrilin.modules.fx.v2.model;

import com.belrilin.modules.fx.v2.FxV2Service;
import com.belrilin.modules.fx.v2.bean.entity.TeamListEntity;
import com.belrilin.modules.fx.v2.contract.TeamListContract;
import com.lorridor.common.network.retrofit.RetrofitManager;
import com.lorridor.common.network.retrofit.transformer.ResponseTransformers;

import io.reactivex.Observable;

import java.util.Map;

public class TeamListModelImpl implements TeamListContract.Model {
    @Override
    public Observable<TeamListEntity> fetchTeamList(Map<String, Object> map) {
        // The refresh and load-more paths of TeamListPresenter both come through here with the
        // same endpoint.
        return RetrofitManager
                .getInstance()
                .createService(FxV2Service.class)
                .fetchTeamList(map)
                .map(ResponseTransformers.<TeamListEntity>extractData());
    }
}
