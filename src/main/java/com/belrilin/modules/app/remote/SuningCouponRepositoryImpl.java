/*
 * Serves four remote reads: item lists, categories, share data and coupon links. Each method
 * creates a SuningCouponService proxy from the field-injected Retrofit, calls one endpoint, and
 * maps the response through extractData typed to the method's entity. For this reason, retrofit
 * must be set before any call. Only fetchSuningItems reorders its arguments; the other methods
 * pass theirs straight through.
 */
package com.belrilin.modules.app.remote;

import com.belrilin.modules.app.entity.SuningCategoryEntity;
import com.belrilin.modules.app.entity.SuningCouponLinkEntity;
import com.belrilin.modules.app.entity.zone.ZoneShareEntity;
import com.belrilin.modules.app.repository.SuningCouponRepository;
import com.belrilin.modules.app.services.SuningCouponService;
import com.belrilin.modules.coupon.entity.SuningListEntity;
import com.lorridor.common.network.retrofit.transformer.ResponseTransformers;

import io.reactivex.Observable;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class SuningCouponRepositoryImpl implements SuningCouponRepository {

    /**
     * No constructor argument sets this field; it stays null until injectRetrofit runs.
     */
    @Inject
    Retrofit retrofit;

    @Inject
    public SuningCouponRepositoryImpl() {
    }

    @Override
    public Observable<SuningListEntity> fetchSuningItems(String wp, String cid) {
        // The service receives cid before wp, the reverse of this method's parameter
        // order.
        return retrofit
                .create(SuningCouponService.class)
                .fetchSuningItems(cid, wp)
                .map(ResponseTransformers.<SuningListEntity>extractData());
    }

    @Override
    public Observable<SuningCategoryEntity> fetchSuningCategories() {
        return retrofit
                .create(SuningCouponService.class)
                .fetchSuningCategories()
                .map(ResponseTransformers.<SuningCategoryEntity>extractData());
    }

    @Override
    public Observable<ZoneShareEntity> fetchSuningShare(String itemId, String shopId) {
        // itemId and shopId keep their order here, unlike the swap in fetchSuningItems.
        return retrofit
                .create(SuningCouponService.class)
                .fetchSuningShare(itemId, shopId)
                .map(ResponseTransformers.<ZoneShareEntity>extractData());
    }

    @Override
    public Observable<SuningCouponLinkEntity> fetchSuningCouponLink(String itemId, String shopId) {
        // Takes the same two arguments as fetchSuningShare, but makes a different service call and
        // returns a SuningCouponLinkEntity.
        return retrofit
                .create(SuningCouponService.class)
                .fetchSuningCouponLink(itemId, shopId)
                .map(ResponseTransformers.<SuningCouponLinkEntity>extractData());
    }
}
