/*
 * Fetches a flash sale list. search asks the injected seckill repository for an observable built
 * from url and map, and passes it with the observer to the execute method inherited from
 * MultiUseCase. The repository is set by field injection after the constructor runs.
 */
package com.belrilin.modules.zy.interactor2;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.domain.interactor.MultiUseCase;
import com.belrilin.modules.zy.di.ZySeckillListRepositoryImpl;
import com.belrilin.modules.zy.entity.FlashSaleListEntity;

import io.reactivex.observers.DisposableObserver;

import java.util.Map;

import javax.inject.Inject;

public class FlashSaleListUseCase extends MultiUseCase {
    /**
     * Typed as the concrete ZySeckillListRepositoryImpl, not an interface. It is null until
     * FlashSaleListUseCaseMembersInjector sets it, and search would throw a NullPointerException
     * before then.
     */
    @Inject
    ZySeckillListRepositoryImpl flashSaleRepository;

    @Inject
    public FlashSaleListUseCase(ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    public void search(DisposableObserver<FlashSaleListEntity> observer, String url, Map<String, Object> map) {
        // url and map go to getSeckillList. Here the map values are Objects, unlike the String map
        // used by SearchResultUseCase.
        execute(observer, flashSaleRepository.getSeckillList(url, map));
    }
}
