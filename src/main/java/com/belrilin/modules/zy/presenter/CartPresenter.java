/*
 * Drives the cart screens. Each public method starts a CartUseCase request with its own inner
 * observer, and that observer sends success or failure to one of four views set through the
 * setters. The loading flag inherited from Present lets only one request run at a time. Every
 * method except loadCount checks the flag and sets it before calling the use case, and the
 * matching observer clears it in both onNext and showError. A call made while a request is pending
 * is dropped without notice. Observers skip UI work when their view is null, but several start
 * methods call showLoading on their view directly.
 */
package com.belrilin.modules.zy.presenter;

import com.belrilin.modules.zy.entity.CartListEntity;
import com.belrilin.modules.zy.entity.CountBean;
import com.belrilin.modules.zy.entity.MultiCheckSku;
import com.belrilin.modules.zy.interactor.ZYCartCountView;
import com.belrilin.modules.zy.interactor.ZyCartAddItemView;
import com.belrilin.modules.zy.interactor.ZyCartListView;
import com.belrilin.modules.zy.interactor.ZyCartOrderView;
import com.belrilin.modules.zy.interactor2.CartUseCase;
import com.velvovan.bean.ChargeOrderBean;
import com.velvovan.bean.RecommendBean;
import com.lorridor.common.base.Present;
import com.lorridor.common.network.retrofit.BaseObserver;

import java.util.Map;

import javax.inject.Inject;

public class CartPresenter extends Present {

    /**
     * Filled in by field injection, so it is package-private: CartPresenter_MembersInjector
     * assigns it directly from the same package. Every request method and release goes through it.
     */
    @Inject
    CartUseCase interactor;
    /**
     * The four view targets are separate, and each observer reports only to its own: list
     * operations go to listView, ChargeOrderObserver to orderView, CountObserver to countView and
     * AddItemObserver to addItemView.
     */
    private ZyCartAddItemView addItemView;
    private ZYCartCountView countView;
    private ZyCartOrderView orderView;
    private ZyCartListView listView;

    /**
     * The use case is injected only after this constructor returns, so nothing here may touch
     * interactor.
     */
    @Inject
    public CartPresenter() {

    }

    public void setListView(ZyCartListView listView) {

        this.listView = listView;
    }

    public void setCountView(ZYCartCountView countView) {

        this.countView = countView;
    }

    public void setOrderView(ZyCartOrderView orderView) {

        this.orderView = orderView;
    }

    public void setAddItemView(ZyCartAddItemView addItemView) {

        this.addItemView = addItemView;
    }


    /**
     * Refresh load. The empty cursor asks for the start of the list, and CartRefreshObserver
     * replaces the whole list through setCartList. listView must be set first, because showLoading
     * is called on it without a null check.
     */
    public void loadCartList(String url) {

        if (!loading) {
            listView.showLoading();
            loading = true;
            interactor.fetchCartList(new CartRefreshObserver(), url, "");
        }
    }

    /**
     * Paging load. It passes the caller's cursor, and CartListObserver appends the result through
     * addCartList. No loading indicator is shown, and a failure is reported without the net error
     * cover.
     */
    public void loadCartItems(String url, String cursor) {

        if (!loading) {
            loading = true;
            interactor.fetchCartList(new CartListObserver(), url, cursor);
        }
    }

    /**
     * The ids travel as one string in the format the caller builds. listView must be set, and the
     * returned CountBean reaches onGoodsDeleted.
     */
    public void deleteCartGoods(String url, String cartIds) {

        if (!loading) {
            loading = true;
            listView.showLoading();
            interactor.deleteCartGoods(new DeleteGoodsObserver(), url, cartIds);
        }
    }

    /**
     * Uses the same gating and loading indicator as deleteCartGoods, and the result goes to
     * onInvalidGoodsFlushed.
     */
    public void flushInvalidGoods(String url) {

        if (!loading) {
            loading = true;
            listView.showLoading();
            interactor.flushInvalidGoods(new FlushInvalidObserver(), url);
        }
    }

    /**
     * Changes the count of one cart line. The observer is built with parentIndex, childIndex and
     * count in that order.
     */
    public void updateItemCount(String url, int cartId, int count, int parentIndex, int childIndex) {

        // No loading indicator is shown here, and ItemCountObserver hides none. On success the row
        // is updated with the count that was requested, not with anything read from the response.
        if (!loading) {
            loading = true;
            interactor.updateCartGoods(new ItemCountObserver(parentIndex, childIndex, count), url, cartId, count);
        }
    }

    /**
     * skipInvalid is passed to the use case unchanged, and the MultiCheckSku result reaches
     * setCheckSku.
     */
    public void checkSku(String url, String cartIds, int skipInvalid) {

        if (!loading) {
            loading = true;
            listView.showLoading();
            interactor.checkSku(new CheckSkuObserver(), url, cartIds, skipInvalid);
        }
    }

    /**
     * orderView must be set, because showLoading is called on it directly. ChargeOrderObserver
     * later hides the indicator and shows either the order or the error on that same view.
     */
    public void createOrder(String url, Map<String, String> params) {

        if (!loading) {
            orderView.showLoading();
            loading = true;
            interactor.fetchChargeOrder(new ChargeOrderObserver(), url, params);
        }
    }

    /**
     * Sets the shared flag without showing an indicator, yet RecommendObserver still calls
     * hideLoading on listView when it answers.
     */
    public void loadRecommend(String url, String cartIds) {

        if (!loading) {
            loading = true;
            interactor.fetchRecommendations(new RecommendObserver(), url, cartIds);
        }
    }

    /**
     * The only request that ignores the loading flag. It neither checks nor sets it, so the count
     * can be fetched while another cart request is pending, and it never blocks one.
     */
    public void loadCount(String url) {

        interactor.fetchCartCount(new CountObserver(), url);
    }

    /**
     * addItemView must be set. params go to the use case as given, and AddItemObserver reports the
     * resulting CountBean through showAddItemCount.
     */
    public void addItem(String url, Map<String, String> params) {

        if (!loading) {
            addItemView.showLoading();
            loading = true;
            interactor.addCartGoods(new AddItemObserver(), url, params);
        }
    }

    /**
     * Cancels the use case's subscriptions. The null check covers a presenter that was never
     * injected.
     */
    public void release() {

        if (interactor != null) {
            interactor.unsubscribe();
        }
    }

    /**
     * Result of loadCartList. The flag is cleared before the null check, so a missing view still
     * unblocks later requests. On failure the net error cover is shown over the screen.
     */
    class CartRefreshObserver extends BaseObserver<CartListEntity> {

        @Override
        public void onNext(CartListEntity listEntity) {
            super.onNext(listEntity);

            loading = false;
            if (listView != null) {
                listView.hideNetErrorCover();
                listView.hideLoading();
                listView.setCartList(listEntity);
            }
        }

        @Override
        public void showError(int rcode, String msg) {
            super.showError(rcode, msg);

            loading = false;
            if (listView != null) {
                listView.showNetErrorCover();
                listView.hideLoading();
                listView.showError(rcode, msg);
            }
        }
    }

    /**
     * Result of loadCartItems. It appends on success; on failure it only reports the error and
     * leaves the cover and any indicator as they were.
     */
    class CartListObserver extends BaseObserver<CartListEntity> {

        @Override
        public void onNext(CartListEntity listEntity) {
            super.onNext(listEntity);

            loading = false;
            if (listView != null) {
                listView.hideLoading();
                listView.addCartList(listEntity);
            }
        }

        @Override
        public void showError(int rcode, String msg) {
            super.showError(rcode, msg);
            loading = false;
            if (listView != null) {
                listView.showError(rcode, msg);
            }
        }
    }

    /**
     * Result of deleteCartGoods. Both paths hide the indicator that deleteCartGoods showed.
     */
    class DeleteGoodsObserver extends BaseObserver<CountBean> {

        @Override
        public void onNext(CountBean countBean) {
            super.onNext(countBean);

            loading = false;
            if (listView != null) {
                listView.hideLoading();
                listView.onGoodsDeleted(countBean);
            }
        }

        @Override
        public void showError(int rcode, String msg) {
            super.showError(rcode, msg);

            loading = false;
            if (listView != null) {
                listView.hideLoading();
                listView.showError(rcode, msg);
            }
        }
    }

    class FlushInvalidObserver extends BaseObserver<CountBean> {

        @Override
        public void onNext(CountBean countBean) {
            super.onNext(countBean);

            loading = false;
            if (listView != null) {
                listView.hideLoading();
                listView.onInvalidGoodsFlushed(countBean);
            }
        }

        @Override
        public void showError(int rcode, String msg) {
            super.showError(rcode, msg);

            loading = false;
            if (listView != null) {
                listView.hideLoading();
                listView.showError(rcode, msg);
            }
        }
    }

    /**
     * Result of updateItemCount. It keeps the row position and count because the CountBean in the
     * response is not used to update the row.
     */
    class ItemCountObserver extends BaseObserver<CountBean> {

        /**
         * These hold the constructor arguments in call order, and they reach updateCartItemNum
         * in that same order.
         */
        int parentIndex, childIndex, count;

        public ItemCountObserver(int parentIndex, int childIndex, int count) {
            this.parentIndex = parentIndex;
            this.childIndex = childIndex;
            this.count = count;
        }

        @Override
        public void onNext(CountBean countBean) {
            super.onNext(countBean);

            loading = false;
            if (listView != null) {
                listView.updateCartItemNum(parentIndex, childIndex, count);
            }
        }

        @Override
        public void showError(int rcode, String msg) {
            super.showError(rcode, msg);

            loading = false;
            if (listView != null) {
                listView.showError(rcode, msg);
            }
        }
    }

    /**
     * Result of checkSku. Both paths hide the indicator that checkSku showed.
     */
    class CheckSkuObserver extends BaseObserver<MultiCheckSku> {

        @Override
        public void onNext(MultiCheckSku multiCheckSku) {
            super.onNext(multiCheckSku);

            loading = false;

            if (listView != null) {
                listView.hideLoading();
                listView.setCheckSku(multiCheckSku);
            }
        }

        @Override
        public void showError(int rcode, String msg) {
            super.showError(rcode, msg);

            loading = false;

            if (listView != null) {
                listView.hideLoading();
                listView.showError(rcode, msg);
            }
        }
    }

    /**
     * Result of createOrder. It reports to orderView, not listView, so it still works on a screen
     * that never set a list view.
     */
    class ChargeOrderObserver extends BaseObserver<ChargeOrderBean> {

        @Override
        public void onNext(ChargeOrderBean chargeOrderBean) {
            super.onNext(chargeOrderBean);

            loading = false;

            if (orderView != null) {
                orderView.hideLoading();
                orderView.showChargeOrder(chargeOrderBean);
            }
        }

        @Override
        public void showError(int rcode, String msg) {
            super.showError(rcode, msg);

            loading = false;

            if (orderView != null) {
                orderView.hideLoading();
                orderView.showError(rcode, msg);
            }
        }
    }

    class RecommendObserver extends BaseObserver<RecommendBean> {

        @Override
        public void onNext(RecommendBean recommendBean) {
            super.onNext(recommendBean);

            loading = false;
            if (listView != null) {
                listView.hideLoading();
                listView.setRecommendList(recommendBean);
            }
        }

        @Override
        public void showError(int rcode, String msg) {
            super.showError(rcode, msg);

            loading = false;
            if (listView != null) {
                listView.hideLoading();
                listView.showError(rcode, msg);
            }
        }
    }

    /**
     * Result of loadCount. It leaves the loading flag alone, matching loadCount. A failure goes
     * only to BaseObserver, and countView is not told.
     */
    class CountObserver extends BaseObserver<CountBean> {

        @Override
        public void onNext(CountBean countBean) {
            super.onNext(countBean);

            if (countView != null) {
                countView.showCount(countBean);
            }
        }

        @Override
        public void showError(int rcode, String msg) {
            super.showError(rcode, msg);
        }
    }

    /**
     * Result of addItem. Both paths hide the indicator that addItem showed on addItemView.
     */
    class AddItemObserver extends BaseObserver<CountBean> {

        @Override
        public void onNext(CountBean countBean) {
            super.onNext(countBean);

            loading = false;
            if (addItemView != null) {
                addItemView.hideLoading();
                addItemView.showAddItemCount(countBean);
            }
        }

        @Override
        public void showError(int rcode, String msg) {
            super.showError(rcode, msg);

            loading = false;
            if (addItemView != null) {
                addItemView.hideLoading();
                addItemView.showError(rcode, msg);
            }
        }
    }
}
