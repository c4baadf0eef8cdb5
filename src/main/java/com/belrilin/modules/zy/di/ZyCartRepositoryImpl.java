/*
 * Turns each cart operation into a call on a ZyCartService proxy built from the injected
 * Retrofit.Builder, with the caller supplying the base URL on every call. Every method takes the
 * same three steps. It points the builder at url, builds a Retrofit and creates the service. It
 * then invokes one endpoint and maps the response through ResponseTransformers.extractData(), so
 * the Observable carries the entity type. The builder is the only state held, and it must be
 * injected before any method runs.
 */
package com.belrilin.modules.zy.di;

import com.belrilin.modules.zy.entity.CartListEntity;
import com.belrilin.modules.zy.entity.CountBean;
import com.belrilin.modules.zy.entity.MultiCheckSku;
import com.belrilin.modules.zy.repository.ZyCartRepository;
import com.belrilin.modules.zy.services.ZyCartService;
import com.velvovan.bean.ChargeOrderBean;
import com.velvovan.bean.RecommendBean;
import com.lorridor.common.network.retrofit.transformer.ResponseTransformers;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class ZyCartRepositoryImpl implements ZyCartRepository {
    /**
     * Set by field injection after the constructor runs, so it is null inside the constructor and
     * in any instance created without the injector.
     */
    @Inject
    Retrofit.Builder retrofitBuilder;

    @Inject
    public ZyCartRepositoryImpl() {

    }

    @Override
    public Observable<CartListEntity> getCartList(String url, String wp) {
        // baseUrl is set again before each build, so no call relies on the URL left behind by an
        // earlier one; a null or malformed url makes Retrofit throw here, before any Observable is
        // returned.
        return retrofitBuilder.baseUrl(url).build().create(ZyCartService.class)
                .getCartList(wp)
                .map(ResponseTransformers.extractData());
    }

    @Override
    public Observable<CountBean> getCartCount(String url) {
        return retrofitBuilder.baseUrl(url).build().create(ZyCartService.class)
                .getCartCount()
                .map(ResponseTransformers.extractData());
    }

    @Override
    public Observable<CountBean> addCartGoods(String url, Map<String, String> params) {
        // params reaches the service unchanged; ZyCartService decides which keys it needs.
        return retrofitBuilder.baseUrl(url).build().create(ZyCartService.class)
                .addGoods(params)
                .map(ResponseTransformers.extractData());
    }

    @Override
    public Observable<CountBean> deleteCartGoods(String url, String cartIds) {
        return retrofitBuilder.baseUrl(url).build().create(ZyCartService.class)
                .deleteGoods(cartIds)
                .map(ResponseTransformers.extractData());
    }

    @Override
    public Observable<CountBean> flushInvalidGoods(String url) {
        return retrofitBuilder.baseUrl(url).build().create(ZyCartService.class)
                .flushInvalidGoods()
                .map(ResponseTransformers.extractData());
    }

    /**
     * skipInvalid is forwarded as an int with no range check here.
     */
    @Override
    public Observable<MultiCheckSku> checkSku(String url, String cartIds, int skipInvalid) {
        return retrofitBuilder.baseUrl(url).build().create(ZyCartService.class)
                .checkSku(cartIds, skipInvalid)
                .map(ResponseTransformers.extractData());
    }

    @Override
    public Observable<ChargeOrderBean> getChargeOrder(String url,Map<String, String> params) {
        return retrofitBuilder.baseUrl(url).build().create(ZyCartService.class)
                .getChargeOrder(params)
                .map(ResponseTransformers.extractData());
    }

    /**
     * cartId is an int here, while deleteCartGoods and checkSku take String ids.
     */
    @Override
    public Observable<CountBean> updateCartGoods(String url, int cartId, int count) {
        return retrofitBuilder.baseUrl(url).build().create(ZyCartService.class)
                .updateGoods(cartId,count)
                .map(ResponseTransformers.extractData());
    }

    @Override
    public Observable<RecommendBean> getRecommendList(String url, String cartIds) {
        return retrofitBuilder.baseUrl(url).build().create(ZyCartService.class)
                .getRecommendList(cartIds)
                .map(ResponseTransformers.extractData());
    }

}
