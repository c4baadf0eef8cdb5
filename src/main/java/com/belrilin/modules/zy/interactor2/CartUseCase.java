package com.belrilin.modules.zy.interactor2;

import com.belrilin.di.executor.PostExecutionThread;
import com.belrilin.di.executor.ThreadExecutor;
import com.belrilin.domain.interactor.MultiUseCase;
import com.belrilin.modules.zy.entity.CartListEntity;
import com.belrilin.modules.zy.entity.CountBean;
import com.belrilin.modules.zy.entity.MultiCheckSku;
import com.belrilin.modules.zy.repository.ZyCartRepository;
import com.velvovan.bean.ChargeOrderBean;
import com.velvovan.bean.RecommendBean;

import io.reactivex.observers.DisposableObserver;

import java.util.Map;

import javax.inject.Inject;

public class CartUseCase extends MultiUseCase {
    /**
     * Field-injected, so it is null until the members injector has run.
     */
    @Inject
    ZyCartRepository repository;

    @Inject
    public CartUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
    }

    /**
     * 获取购物车数据
     *
     * @param observer 观察者
     * @param url      base URL of the cart API
     * @param wp       page cursor, empty for the first page
     */
    public void fetchCartList(DisposableObserver<CartListEntity> observer, String url, String wp) {
        // Arguments are passed to getCartList in the same order: base URL, then cursor.
        this.execute(observer, this.repository.getCartList(url, wp));
    }

    /**
     * 查询购物车商品件数
     *
     * @param observer 观察者
     * @param url      base URL of the cart API
     */
    public void fetchCartCount(DisposableObserver<CountBean> observer, String url) {
        // The observer receives the cart item count.
        this.execute(observer, this.repository.getCartCount(url));
    }

    /**
     * 购物车加商品
     *
     * @param observer 观察者
     * @param url      base URL of the cart API
     * @param params   参数
     */
    public void addCartGoods(DisposableObserver<CountBean> observer, String url, Map<String, String> params) {
        // The params map is sent unchanged.
        this.execute(observer, this.repository.addCartGoods(url, params));
    }

    /**
     * 购物车单个商品删除
     *
     * @param observer 观察者
     * @param url      base URL of the cart API
     * @param cartIds  the cart ids to delete, joined in one string
     */
    public void deleteCartGoods(DisposableObserver<CountBean> observer, String url, String cartIds) {
        this.execute(observer, this.repository.deleteCartGoods(url, cartIds));
    }

    /**
     * 刷新无效商品
     *
     * @param observer 观察者
     * @param url      base URL of the cart API
     */
    public void flushInvalidGoods(DisposableObserver<CountBean> observer, String url) {
        // Only the base URL is given; the request has no parameters.
        this.execute(observer, this.repository.flushInvalidGoods(url));
    }

    /**
     * 多选接口
     *
     * @param observer    观察者
     * @param url         base URL of the cart API
     * @param cartIds     多选
     * @param skipInvalid sent as the skipInvalid query parameter
     */
    public void checkSku(DisposableObserver<MultiCheckSku> observer, String url, String cartIds, int skipInvalid) {
        // All selected cart ids travel as one string, together with the int flag.
        this.execute(observer, this.repository.checkSku(url, cartIds, skipInvalid));
    }

    /**
     * 获取结算订单
     *
     * @param observer 观察者
     * @param url      base URL of the cart API
     * @param params   参数
     */
    public void fetchChargeOrder(DisposableObserver<ChargeOrderBean> observer, String url, Map<String, String> params) {
        // The params map is passed unchanged.
        this.execute(observer, this.repository.getChargeOrder(url, params));
    }

    /**
     * 更新商品数量
     *
     * @param observer 观察者
     * @param url      base URL of the cart API
     * @param cartId   the cart line to change
     * @param count    数量
     */
    public void updateCartGoods(DisposableObserver<CountBean> observer, String url, int cartId, int count) {
        // Here the cart id is an int, unlike the String ids the other methods take.
        this.execute(observer, this.repository.updateCartGoods(url, cartId, count));
    }

    public void fetchRecommendations(DisposableObserver<RecommendBean> observer, String url, String cartIds) {
        // Base URL and cart ids are passed in that order.
        this.execute(observer, this.repository.getRecommendList(url, cartIds));
    }
}
