/*
 * Drives the invite screen. loadInviteInfo runs without the busy lock or a loading indicator, so
 * it can overlap other calls, and it shows or hides the network error cover by outcome.
 * submitInvite is guarded by the inherited active flag and shows loading until it succeeds or
 * fails.
 */
package com.belrilin.modules.yfd.presenter;

import com.belrilin.modules.yfd.bean.entity.YfdInviteEntity;
import com.belrilin.modules.yfd.contract.InviteContract;
import com.lorridor.common.base.BasePresent;
import com.lorridor.common.network.retrofit.BaseObserver;

public class InvitePresenter extends BasePresent<InviteContract.Model, InviteContract.View> implements InviteContract.Presenter {

    public InvitePresenter(InviteContract.Model model, InviteContract.View view) {
        super(model, view);
    }

    @Override
    public void loadInviteInfo() {
        // Each call subscribes anew, so repeated loads issue repeated requests.
        subscribe(model.fetchInviteInfo(), new BaseObserver() {
            @Override
            public void onNext(Object o) {
                handleInviteInfo((YfdInviteEntity) o);
            }

            public void handleInviteInfo(YfdInviteEntity o) {
                super.onNext(o);
                view.showInviteInfo(o);
                view.hideNetErrorCover();
            }

            @Override
            public void onFailure(int code, String errorText) {
                super.onFailure(code, errorText);
                view.showError(code, errorText);
                view.showNetErrorCover();
            }
        });
    }

    @Override
    public void submitInvite() {
        if (!active) {
            active = true;
            view.showLoading();
            subscribe(model.exchangeInvite(), new BaseObserver<Object>() {
                @Override
                public void onNext(Object o) {
                    super.onNext(o);
                    active = false;
                    view.hideLoading();
                    // After a successful exchange the view is told to refresh; this presenter does
                    // not reload the invite info itself.
                    view.refreshInviteView();
                }

                @Override
                public void onFailure(int code, String errorText) {
                    super.onFailure(code, errorText);
                    active = false;
                    view.hideLoading();
                    view.showError(code, errorText);
                }
            });
        }
    }
}
