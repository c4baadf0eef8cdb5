/*
 * Implements IndexRedListRepository by building a RedService from the injected Retrofit on every
 * call and mapping each response through ResponseTransformers.extractData, so subscribers get the
 * unwrapped payload rather than the response envelope. The four methods share createService and
 * differ only in the service call. Nothing is cached between calls, and any method run before
 * injection fails with NullPointerException in createService.
 */
package com.belrilin.modules.app.data.nrw;

import com.belrilin.modules.app.entity.nrw.BarrageEntity;
import com.belrilin.modules.app.entity.nrw.IndexRedEntity;
import com.belrilin.modules.app.entity.nrw.ShareEntity;
import com.belrilin.modules.app.repository.nrw.IndexRedListRepository;
import com.belrilin.modules.app.services.nrw.RedService;
import com.lorridor.common.network.retrofit.transformer.ResponseTransformers;
import com.lorridor.network.bean.BaseResp;

import io.reactivex.Observable;

import javax.inject.Inject;

import retrofit2.Retrofit;

/**
 * New-user red packets on RedService. retrofit is field-injected and stays null until injected.
 */
public class RedRepositoryImpl implements IndexRedListRepository {

    @Inject
    public Retrofit retrofit;

    @Inject
    public RedRepositoryImpl() {
    }

    @Override
    public Observable<IndexRedEntity> fetchIndexRed(String wp) {
        // wp goes straight to getRedList unchanged; this class keeps no paging state of its own.
        return createService().getRedList(wp).map(ResponseTransformers.<IndexRedEntity>extractData());
    }

    @Override
    public Observable<BarrageEntity> fetchBarrages() {
        return createService().getBarrage().map(ResponseTransformers.<BarrageEntity>extractData());
    }

    /**
     * Opens or claims the red packet with this id.
     */
    @Override
    public Observable<BaseResp> submitIndexRed(String id) {
        // Returns the unwrapped BaseResp; an error in the response reaches the subscriber through
        // the Observable, not as a thrown exception here.
        return createService().receiveRed(id).map(ResponseTransformers.<BaseResp>extractData());
    }

    @Override
    public Observable<ShareEntity> fetchShares() {
        return createService().getShare().map(ResponseTransformers.<ShareEntity>extractData());
    }

    /**
     * Called per request; retrofit.create builds a fresh proxy each time, so no service instance
     * is shared between calls.
     */
    private RedService createService() {
        return retrofit.create(RedService.class);
    }
}
