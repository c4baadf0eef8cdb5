/*
 * Loads the category tags for a type: loadCategory subscribes to the model's fetch through the
 * base presenter, and the observer either hands the tags to the view or shows the error together
 * with the network-error cover.
 */
package com.belrilin.modules.salelist.presenter;

import com.belrilin.modules.salelist.contract.SaleCategoryContract;
import com.lorridor.common.base.BasePresent;
import com.lorridor.common.network.retrofit.BaseObserver;
import com.lorridor.network.bean.CouponItemResp;

import io.reactivex.Observable;

public class SaleCategoryPresenter extends BasePresent<SaleCategoryContract.Model, SaleCategoryContract.View>
        implements SaleCategoryContract.Presenter {

    public SaleCategoryPresenter(SaleCategoryContract.Model model, SaleCategoryContract.View view) {
        super(model, view);
    }

    @Override
    public void loadCategory(String type) {
        Observable<CouponItemResp> observable = model.fetchCategory(type);
        subscribe(observable, new BaseObserver() {
            @Override
            public void onNext(Object o) {
                // onNext casts the untyped item to CouponItemResp and delegates, so all success
                // handling lives in handleResponse.
                handleResponse((CouponItemResp) o);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);

                view.showError(code, msg);
                view.showNetErrorCover();
            }

            public void handleResponse(CouponItemResp resp) {
                super.onNext(resp);

                view.hideNetErrorCover();
                // A null response and a null tag list both reach the view as setCategory(null), so
                // the view must accept null; the error cover is hidden in either case.
                if (resp != null && resp.getTags() != null) {
                    view.setCategory(resp.getTags());
                } else {
                    view.setCategory(null);
                }
            }
        });
    }

}
