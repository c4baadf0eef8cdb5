/*
 * Fetches a filter list. loadFilterList asks the injected shop list repository for an observable
 * and passes it, with the caller's observer, to the execute method inherited from MultiUseCase.
 * The constructor takes only the threading pair, and the repository is set afterwards by field
 * injection.
 */
package com.belrilin.modules.zy.interactor2;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.domain.interactor.MultiUseCase;
import com.belrilin.modules.zy.entity.FilterListEntity;
import com.belrilin.modules.zy.repository.ZyShopListRepository;

import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class FilterListUseCase extends MultiUseCase {
    /**
     * Package-private so that FilterListUseCaseMembersInjector can assign it. It stays null until
     * then, and loadFilterList would throw a NullPointerException.
     */
    @Inject
    ZyShopListRepository shopListRepository;

    @Inject
    public FilterListUseCase(ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    public void loadFilterList(DisposableObserver<FilterListEntity> observer, String url, String wp) {
        // url and wp go unchanged to getShopList, and the observer receives a
        // FilterListEntity.
        execute(observer, shopListRepository.getShopList(url, wp));
    }
}
