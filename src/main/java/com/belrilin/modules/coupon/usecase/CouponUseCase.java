/*
 * Groups the coupon data fetches behind one injected CouponRepository: item detail, praise,
 * popular list, zone share, two parameter-map list queries, and the limit category and detail
 * lists. Every method only forwards its arguments to a repository call and passes the returned
 * stream with the observer to the inherited execute.
 */
package com.belrilin.modules.coupon.usecase;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.domain.interactor.MultiUseCase;
import com.belrilin.modules.app.entity.zone.ZoneShareEntity;
import com.belrilin.modules.coupon.entity.LimitCategoryEntity;
import com.belrilin.modules.coupon.entity.LimitDetailListEntity;
import com.belrilin.modules.coupon.entity.SuningListEntity;
import com.belrilin.modules.coupon.entity.WphListEntity;
import com.belrilin.modules.coupon.entity.baokuan.BaoKuanDetailEntity;
import com.belrilin.modules.coupon.entity.baokuan.PopListEntity;
import com.belrilin.modules.coupon.repository.CouponRepository;

import io.reactivex.observers.DisposableObserver;

import java.util.Map;

import javax.inject.Inject;

public class CouponUseCase extends MultiUseCase {

    @Inject
    CouponRepository repository;

    @Inject
    public CouponUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {

        super(threadExecutor, postExecutionThread);
    }

    /**
     * itemId, id and goodSource are forwarded in that order; since all three are Strings, the
     * compiler would not catch two of them being swapped.
     */
    public void fetchDetail(DisposableObserver<BaoKuanDetailEntity> observer, String itemId, String id, String goodSource) {
        execute(observer, repository.loadBaoKuanDetail(itemId, id, goodSource));
    }

    public void praiseItem(DisposableObserver<Object> observer, String itemId, String id, String goodSource) {
        // The observer is typed Object, so no typed result comes back from praising.
        execute(observer, repository.praiseItem(itemId, id, goodSource));
    }

    public void fetchPopList(DisposableObserver<PopListEntity> observer) {
        execute(observer, repository.loadPopList());
    }

    public void fetchZoneShare(DisposableObserver<ZoneShareEntity> observer, String itemId, String goodSource) {
        execute(observer, repository.loadZoneShare(itemId, goodSource));
    }

    /**
     * The params map is handed over as given; this class neither checks nor copies it, and an
     * empty map is forwarded as is.
     */
    public void fetchWphList(DisposableObserver<WphListEntity> observer, Map<String, String> params) {
        execute(observer, repository.loadWphList(params));
    }

    public void fetchSuningList(DisposableObserver<SuningListEntity> observer, Map<String, String> params) {
        execute(observer, repository.loadSuningList(params));
    }

    public void fetchLimitCategories(DisposableObserver<LimitCategoryEntity> observer) {
        execute(observer, repository.loadLimitCategories());
    }

    /**
     * categoryId is a primitive int, so unlike the String parameters it can never be null.
     */
    public void fetchLimitDetails(DisposableObserver<LimitDetailListEntity> observer, int categoryId, String wp) {
        // categoryId comes before wp in the repository call, matching this method's parameter
        // order.
        execute(observer, repository.loadLimitDetails(categoryId, wp));
    }
}
