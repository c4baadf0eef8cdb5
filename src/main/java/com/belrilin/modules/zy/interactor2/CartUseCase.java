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
     * @param deviceId 用户唯一标识
     * @param region   国家地区代码
     */
    public void fetchCartList(DisposableObserver<CartListEntity> observer, String deviceId, String region) {
        // Arguments are passed to getCartList in the same order: device id, then region.
        this.execute(observer, this.repository.getCartList(deviceId, region));
    }

    /**
     * 查询购物车商品件数
     *
     * @param observer 观察者
     * @param deviceId 用户唯一标识
     */
    public void fetchCartCount(DisposableObserver<CountBean> observer, String deviceId) {
        // The observer receives the cart item count for this device.
        this.execute(observer, this.repository.getCartCount(deviceId));
    }

    /**
     * 购物车加商品
     *
     * @param observer 观察者
     * @param deviceId 用户唯一标识
     * @param params   参数
     */
    public void fetchCartCountByParams(DisposableObserver<CountBean> observer, String deviceId, Map<String, String> params) {
        // This call adds goods to the cart through addCartGoods. The params map is sent unchanged.
        this.execute(observer, this.repository.addCartGoods(deviceId, params));
    }

    /**
     * 购物车单个商品删除
     *
     * @param observer 观察者
     * @param deviceId 用户唯一标识
     * @param skuid    商品id
     */
    public void fetchCartSummary(DisposableObserver<CountBean> observer, String deviceId, String skuid) {
        // This call deletes the single sku through deleteCartGoods.
        this.execute(observer, this.repository.deleteCartGoods(deviceId, skuid));
    }

    /**
     * 刷新无效商品
     *
     * @param observer 观察者
     * @param deviceId 用户唯一标识
     */
    public void fetchCartSummaryById(DisposableObserver<CountBean> observer, String deviceId) {
        // This call refreshes invalid goods through flushInvalidGoods. Only the device id is sent.
        this.execute(observer, this.repository.flushInvalidGoods(deviceId));
    }

    /**
     * 多选接口
     *
     * @param observer 观察者
     * @param skuids   多选
     * @param flag     选中标记
     */
    public void fetchCheckedSkus(DisposableObserver<MultiCheckSku> observer, String deviceId, String skuids, int flag) {
        // All selected sku ids travel as one string, together with the int flag.
        this.execute(observer, this.repository.checkSku(deviceId, skuids, flag));
    }

    /**
     * 获取结算订单
     *
     * @param observer 观察者
     * @param deviceId 用户唯一标识
     * @param params   参数
     */
    public void fetchChargeOrder(DisposableObserver<ChargeOrderBean> observer, String deviceId, Map<String, String> params) {
        // The params map is passed unchanged.
        this.execute(observer, this.repository.getChargeOrder(deviceId, params));
    }

    /**
     * 更新商品数量
     *
     * @param observer 观察者
     * @param skuId    商品skuid
     * @param deviceid 用户标识
     * @param quantity 数量
     */
    public void fetchCartCountByRange(DisposableObserver<CountBean> observer, String skuId, int deviceid, int quantity) {
        // Here skuId comes first and the device id is an int, unlike the other methods.
        this.execute(observer, this.repository.updateCartGoods(skuId, deviceid, quantity));
    }

    public void fetchRecommendations(DisposableObserver<RecommendBean> observer, String deviceid, String region) {
        // Device id and region are passed in that order.
        this.execute(observer, this.repository.getRecommendList(deviceid, region));
    }
}
