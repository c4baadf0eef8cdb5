/*
 * Fetches the team configuration with no parameters and emits the unwrapped ConfigEntity that
 * TeamPresenter shows on its view.
 */
package com.belrilin.modules.fx.v2.model;

import com.belrilin.modules.fx.v2.FxV2Service;
import com.belrilin.modules.fx.v2.bean.entity.ConfigEntity;
import com.belrilin.modules.fx.v2.contract.TeamContract;
import com.lorridor.common.network.retrofit.RetrofitManager;
import com.lorridor.common.network.retrofit.transformer.ResponseTransformers;

import io.reactivex.Observable;

public class TeamModelImpl implements TeamContract.Model {
    @Override
    public Observable<ConfigEntity> fetchTeamConfig() {
        return RetrofitManager
                .getInstance()
                .createService(FxV2Service.class)
                .fetchTeamConfig()
                .map(ResponseTransformers.<ConfigEntity>extractData());
    }
}
