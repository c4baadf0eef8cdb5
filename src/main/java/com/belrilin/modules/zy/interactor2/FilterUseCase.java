package com.belrilin.modules.zy.interactor2;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.domain.interactor.MultiUseCase;
import com.belrilin.modules.zy.entity.FilterListEntity;
import com.belrilin.modules.zy.repository.ZyRepository;

import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class FilterUseCase extends MultiUseCase {

    /**
     * Null until field injection runs after the constructor.
     */
    @Inject
    ZyRepository repository;

    @Inject
    public FilterUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    /**
     * 活动商品列表
     */
    public void fetchFilterList(DisposableObserver<FilterListEntity> observer, String url, String keyword, String wp) {
        // All three values are Strings, so a swapped order still compiles. They go in the order
        // base URL, keyword, page cursor.
        this.execute(observer, this.repository.searchActivity(url, keyword, wp));
    }
}
