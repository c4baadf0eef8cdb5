/*
 * Requests the default address through ZyAddressRepository and hands the result to the caller's
 * observer via MultiUseCase.execute. The constructor only passes the two executors on to
 * MultiUseCase. The repository field is filled afterwards by member injection, so it is null until
 * that has run.
 */
package com.belrilin.modules.zy.interactor2;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.domain.interactor.MultiUseCase;
import com.belrilin.modules.zy.repository.ZyAddressRepository;
import com.velvovan.bean.DefAddressBean;

import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

/**
 * 功能描述: 地址相关接口
 */

public class AddressUseCase extends MultiUseCase {

    /**
     * Package-private so that AddressUseCase_MembersInjector in this package can assign it.
     */
    @Inject
    ZyAddressRepository repository;

    @Inject
    public AddressUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    /**
     * 获取默认地址
     */
    public void fetchDefaultAddress(DisposableObserver<DefAddressBean> observer, String url) {
        // The base URL is passed to requestAddress unchanged. The observer receives the
        // DefAddressBean it produces.
        this.execute(observer, repository.requestAddress(url));
    }

}
