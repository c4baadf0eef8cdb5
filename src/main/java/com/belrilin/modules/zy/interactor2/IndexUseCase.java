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
    public void fetchCategories(DisposableObserver<ZyCategoryBeanListEntity> observer, String api) {
        // Every fetch here passes the api string to the repository unchanged.
        this.execute(observer, this.repository.getCategories(api));
    }

    /**
     * 好货榜
     */
    public void fetchTopList(DisposableObserver<TopListEntity> observer, String api, String deviceId, String region) {
        // These three Strings go in the order api, device id, region. The compiler will not catch
        // a swap.
        this.execute(observer, this.repository.getGoodsList(api, deviceId, region));
    }

    /**
     * 获取当前活动
     */
    public void fetchActivityCategories(DisposableObserver<ZyActivityCategotyEntity> observer, String api) {
        this.execute(observer, this.repository.getActivityCategories(api));
    }

    /**
     * 获取当前活动商品列表
     */
    public void fetchActCatList(DisposableObserver<ActCatListEntity> observer, String api, String device, String params) {
        // params travels as one String, not a map.
        this.execute(observer, this.repository.getActivityList(api, device, params));

    }
}
