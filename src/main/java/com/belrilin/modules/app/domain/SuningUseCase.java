/*
 * Exposes four Suning data requests: each public method takes a DisposableObserver, asks the
 * injected SuningCouponRepositoryImpl for the matching stream and hands both to the execute method
 * inherited from MultiUseCase. The thread executor and post-execution thread reach MultiUseCase
 * through the constructor. The repository arrives only afterwards, by field injection, so no
 * request method may run before that field is set.
 */
package com.belrilin.modules.app.domain;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.domain.interactor.MultiUseCase;
import com.belrilin.modules.app.entity.SuningCategoryEntity;
import com.belrilin.modules.app.entity.SuningCouponLinkEntity;
import com.belrilin.modules.app.entity.zone.ZoneShareEntity;
import com.belrilin.modules.app.remote.SuningCouponRepositoryImpl;
import com.belrilin.modules.coupon.entity.SuningListEntity;

import io.reactivex.observers.DisposableObserver;

import javax.inject.Inject;

public class SuningUseCase extends MultiUseCase {

    /**
     * Null after construction until the members injector writes it; every request method
     * dereferences it, so an early call throws NullPointerException.
     */
    @Inject
    SuningCouponRepositoryImpl dataSource;

    @Inject
    public SuningUseCase(ThreadExecutor taskExecutor, PostExecutionThread uiThread) {
        super(taskExecutor, uiThread);
    }

    public void getCategories(DisposableObserver<SuningCategoryEntity> observer) {
        execute(observer, dataSource.fetchSuningCategories());
    }

    /**
     * The repository takes wp before cid, so the arguments are passed in the reverse of this
     * method's order.
     */
    public void getSuningList(DisposableObserver<SuningListEntity> observer, String cid, String wp) {
        execute(observer, dataSource.fetchSuningItems(wp, cid));
    }

    public void getZoneShare(DisposableObserver<ZoneShareEntity> observer, String itemId, String shopId) {
        // itemId and shopId are forwarded in the same order they arrive, unlike the list request
        // above.
        execute(observer, dataSource.fetchSuningShare(itemId, shopId));
    }

    public void getCouponLink(DisposableObserver<SuningCouponLinkEntity> observer, String itemId, String shopId) {
        execute(observer, dataSource.fetchSuningCouponLink(itemId, shopId));
    }
}
