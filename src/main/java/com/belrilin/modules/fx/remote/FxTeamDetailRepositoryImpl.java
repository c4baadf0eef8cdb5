/*
 * Fetches the team list. fetchTeamList builds an FxTeamDetialService proxy from the injected
 * Retrofit, passes the map through unchanged and maps the response into an AgentDetialEntity via
 * ResponseTransformers.extractData().
 */
package com.belrilin.modules.fx.remote;

import com.belrilin.modules.fx.entity.AgentDetialEntity;
import com.belrilin.modules.fx.repository.FxTeamDetailRepository;
import com.belrilin.modules.fx.services.FxTeamDetialService;
import com.lorridor.common.network.retrofit.transformer.ResponseTransformers;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class FxTeamDetailRepositoryImpl implements FxTeamDetailRepository {


    @Inject
    Retrofit retrofit;

    @Inject
    public FxTeamDetailRepositoryImpl() {

    }

    @Override
    public Observable<AgentDetialEntity> fetchTeamList(Map<String, Object> map) {
        FxTeamDetialService findService = retrofit.create(FxTeamDetialService.class);
        return findService.getTeamList(map).map(ResponseTransformers.<AgentDetialEntity>extractData());
    }
}
