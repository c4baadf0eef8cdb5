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

/**
 * Collects the coupon detail, list, pop-up, share, category and limit loads. Every method goes
 * through one injected repository and the same execute path.
 */
public class CouponUseCase extends MultiUseCase {

    @Inject
    CouponRepository repository;

    @Inject
    public CouponUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {

        super(threadExecutor, postExecutionThread);
    }

    /**
     * The repository method runs at call time with these arguments, so each call builds its own
     * stream.
     */
    public void fetchDetail(DisposableObserver<BaoKuanDetailEntity> observer, String couponType, String detailType, String itemId) {
        execute(observer, repository.loadBaoKuanDetail(couponType, detailType, itemId));
    }

    /**
     * The result type is Object, so callers must cast whatever arrives in onNext themselves.
     */
    public void fetchListWithParams(DisposableObserver<Object> observer, String params, String pageSize, String couponSource) {
        execute(observer, repository.loadCouponAction(params, pageSize, couponSource));
    }

    public void fetchPopList(DisposableObserver<PopListEntity> observer) {
        execute(observer, repository.loadPopList());
    }

    public void fetchZoneShare(DisposableObserver<ZoneShareEntity> observer, String couponType, String id) {
        execute(observer, repository.loadZoneShare(couponType, id));
    }

    /**
     * The params map is passed through unchanged. This class adds or validates no keys.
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
     * groupId is a primitive int, so unlike the String parameters it can never be null.
     */
    public void fetchLimitDetails(DisposableObserver<LimitDetailListEntity> observer, int groupId, String pageSize) {
        execute(observer, repository.loadLimitDetails(groupId, pageSize));
    }
}
