/*
 * Exposes coupon item calls as RxJava Observables: every method gets a CouponService proxy from
 * the injected Retrofit, either inline or through getService(), issues one request and maps the
 * reply. Loaders with a typed payload use ResponseTransformers.extractData(), while praiseItem,
 * whose result is only Object, uses validateStatus() instead. The Retrofit field is assigned after
 * construction by CouponRepositoryImplMembersInjector, so calls made before that fail with a
 * NullPointerException.
 */
package com.belrilin.modules.coupon.impl;

import com.belrilin.modules.app.entity.zone.ZoneShareEntity;
import com.belrilin.modules.coupon.entity.LimitCategoryEntity;
import com.belrilin.modules.coupon.entity.LimitDetailListEntity;
import com.belrilin.modules.coupon.entity.SuningListEntity;
import com.belrilin.modules.coupon.entity.WphListEntity;
import com.belrilin.modules.coupon.entity.baokuan.BaoKuanDetailEntity;
import com.belrilin.modules.coupon.entity.baokuan.PopListEntity;
import com.belrilin.modules.coupon.repository.CouponRepository;
import com.belrilin.modules.coupon.services.CouponService;
import com.lorridor.common.network.retrofit.transformer.ResponseTransformers;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class CouponRepositoryImpl implements CouponRepository {
    /**
     * Package-private so CouponRepositoryImplMembersInjector can set it from the same package.
     */
    @Inject
    Retrofit retrofit;

    @Inject
    public CouponRepositoryImpl() {
    }

    /**
     * Typed as Observable<Object>: callers get whatever validateStatus() maps the reply to, with
     * no typed entity.
     */
    @Override
    public Observable<Object> praiseItem(String itemId, String id, String goodSource) {
        return retrofit.create(CouponService.class)
                .praiseItem(itemId, id, goodSource)
                .map(ResponseTransformers.validateStatus());
    }

    @Override
    public Observable<BaoKuanDetailEntity> loadBaoKuanDetail(String itemId, String id, String goodSource) {
        return retrofit.create(CouponService.class)
                .fetchDetail(itemId, id, goodSource)
                .map(ResponseTransformers.extractData());
    }

    @Override
    public Observable<PopListEntity> loadPopList() {
        return retrofit.create(CouponService.class)
                .fetchDetailBarrage()
                .map(ResponseTransformers.extractData());
    }

    @Override
    public Observable<ZoneShareEntity> loadZoneShare(String itemId, String goodSource) {
        return retrofit.create(CouponService.class)
                .fetchDownloadContent(itemId, goodSource)
                .map(ResponseTransformers.extractData());
    }

    /**
     * The param map is handed to searchVip as is; its keys and values are whatever the caller put
     * in.
     */
    @Override
    public Observable<WphListEntity> loadWphList(Map<String, String> param) {
        return getService().searchVip(param)
                .map(ResponseTransformers.extractData());
    }

    @Override
    public Observable<SuningListEntity> loadSuningList(Map<String, String> param) {
        return getService().searchSuning(param)
                .map(ResponseTransformers.extractData());
    }

    @Override
    public Observable<LimitCategoryEntity> loadLimitCategories() {
        return getService().fetchSeckillCategory()
                .map(ResponseTransformers.extractData());
    }

    @Override
    public Observable<LimitDetailListEntity> loadLimitDetails(int categoryId, String wp) {
        // categoryId is a primitive int, so a category value is always sent and can never be null.
        return getService().fetchSeckillList(categoryId, wp)
                .map(ResponseTransformers.extractData());
    }

    /**
     * Calls retrofit.create on every use, so each request gets a new CouponService proxy; the
     * first four methods do the same inline.
     */
    private CouponService getService() {
        return retrofit.create(CouponService.class);
    }
}
