package com.belrilin.modules.zy.interactor2;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.domain.interactor.MultiUseCase;
import com.belrilin.modules.zy.entity.ActCatListEntity;
import com.belrilin.modules.zy.entity.TopListEntity;
import com.belrilin.modules.zy.entity.ZyActivityCategotyEntity;
import com.belrilin.modules.zy.entity.ZyCategoryBeanListEntity;
import com.belrilin.modules.zy.repository.ZyIndexRepository;

import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

/**
 * 功能描述: 首页相关接口
 */

public class IndexUseCase extends MultiUseCase {

    /**
     * Field-injected after construction, so it is null in the constructor.
     */
    @Inject
    ZyIndexRepository repository;

    @Inject
    public IndexUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    /**
     * 获取首页数据
     */
    public void fetchCategories(DisposableObserver<ZyCategoryBeanListEntity> observer, String url) {
        // Every fetch here passes the base URL to the repository unchanged.
        this.execute(observer, this.repository.getCategories(url));
    }

    /**
     * 好货榜
     */
    public void fetchTopList(DisposableObserver<TopListEntity> observer, String categoryId, String wp, String url) {
        // These three Strings go in the order category id, page token, base URL. The compiler
        // will not catch a swap.
        this.execute(observer, this.repository.getGoodsList(categoryId, wp, url));
    }

    /**
     * 获取当前活动
     */
    public void fetchActivityCategories(DisposableObserver<ZyActivityCategotyEntity> observer, String url) {
        this.execute(observer, this.repository.getActivityCategories(url));
    }

    /**
     * 获取当前活动商品列表
     */
    public void fetchActCatList(DisposableObserver<ActCatListEntity> observer, String url, String cid, String wp) {
        // Base URL first here, unlike fetchTopList where it comes last.
        this.execute(observer, this.repository.getActivityList(url, cid, wp));

    }
}
