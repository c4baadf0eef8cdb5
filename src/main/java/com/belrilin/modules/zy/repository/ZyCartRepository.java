/*
 * Cart operations exposed as RxJava observables, each taking a url as its first argument. The
 * calls that change the cart (update, add, delete and flush) and the count query all return a
 * CountBean. The list, SKU check, recommendation and order calls each return their own entity
 * type.
 */
package com.belrilin.modules.zy.repository;

import com.belrilin.modules.zy.entity.CartListEntity;
import com.belrilin.modules.zy.entity.CountBean;
import com.belrilin.modules.zy.entity.MultiCheckSku;
import com.velvovan.bean.ChargeOrderBean;
import com.velvovan.bean.RecommendBean;

import io.reactivex.Observable;

import java.util.Map;

public interface ZyCartRepository {
    Observable<CountBean> getCartCount(String url);

    Observable<CartListEntity> getCartList(String url, String wp);

    Observable<CountBean> updateCartGoods(String url, int cartId, int count);

    Observable<MultiCheckSku> checkSku(String url, String cartIds, int skipInvalid);

    Observable<CountBean> addCartGoods(String url, Map<String, String> params);

    Observable<CountBean> deleteCartGoods(String url, String cartIds);

    Observable<RecommendBean> getRecommendList(String url, String cartIds);

    Observable<CountBean> flushInvalidGoods(String url);

    Observable<ChargeOrderBean> getChargeOrder(String url, Map<String, String> params);
}
