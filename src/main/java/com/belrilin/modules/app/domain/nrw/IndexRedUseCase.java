/*
 * Offers four requests around index red items, each pairing a caller's observer with a stream from
 * the field-injected IndexRedListRepository and passing both to the inherited execute of
 * MultiUseCase. Three of them read data: the index red list paged by wp, barrages and share
 * content, the last two taking no arguments. The fourth submits a single id.
 */
package com.belrilin.modules.app.domain.nrw;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.domain.interactor.MultiUseCase;
import com.belrilin.modules.app.entity.nrw.BarrageEntity;
import com.belrilin.modules.app.entity.nrw.IndexRedEntity;
import com.belrilin.modules.app.entity.nrw.ShareEntity;
import com.belrilin.modules.app.repository.nrw.IndexRedListRepository;
import com.lorridor.network.bean.BaseResp;

import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class IndexRedUseCase extends MultiUseCase {

    @Inject
    IndexRedListRepository repository;

    @Inject
    public IndexRedUseCase(ThreadExecutor taskExecutor, PostExecutionThread uiThread) {
        super(taskExecutor, uiThread);
    }

    public void getIndexRed(DisposableObserver<IndexRedEntity> observer,String wp) {
        execute(observer, repository.fetchIndexRed(wp));
    }

    /**
     * No filter or page argument is taken; what is fetched rests entirely on the repository call.
     */
    public void getBarrages(DisposableObserver<BarrageEntity> observer) {
        execute(observer, repository.fetchBarrages());
    }

    public void getShare(DisposableObserver<ShareEntity> observer) {
        execute(observer, repository.fetchShares());
    }

    /**
     * The observer receives the BaseResp itself, and the id is forwarded without checks.
     */
    public void receiveIndexRed(DisposableObserver<BaseResp> observer,String id) {
        execute(observer, repository.submitIndexRed(id));
    }
}
