package com.belrilin.modules.app.remote;

import com.belrilin.modules.app.entity.CollectListEntity;
import com.belrilin.modules.app.repository.CollectListRepository;
import com.belrilin.modules.app.services.CollectListService;
import com.lorridor.common.network.retrofit.transformer.ResponseTransformers;

import io.reactivex.Observable;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class CollectListRepositoryImpl implements CollectListRepository {

    /**
     * Only field injection sets this, so fetchCollectList throws a NullPointerException if it runs
     * first.
     */
    @Inject
    Retrofit retrofit;

    @Inject
    public CollectListRepositoryImpl() {
    }

    /**
     * type and wp go to listFavorites unchanged and in the same order, and no range check is
     * made here.
     */
    @Override
    public Observable<CollectListEntity> fetchCollectList(int type, String wp) {
        return retrofit
                .create(CollectListService.class)
                .listFavorites(type, wp)
                .map(ResponseTransformers.<CollectListEntity>extractData());
    }
}
